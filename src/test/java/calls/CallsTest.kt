/*
 * Robolectric tests of the calls the app relies on: an advertising-id binder proxy and stub, a
 * sign-in cache over shared preferences, a sorted int-keyed sparse map, the debug-log switch, hint
 * lookup for input connections, collection-to-array conversion, per-thread random sources and a
 * constraint-tracking worker runner. Several tests touch process-wide state, such as the sign-in
 * singleton, the debug flags and global settings. Those tests set that state themselves before
 * relying on it.
 */
package calls

import advertising.identifier.AdvertisingIdServiceProxy
import advertising.identifier.AdvertisingIdServiceStub
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.util.AppConfig
import app.util.GlobalObject
import app.util.MiscUtils
import app.util.Releasable
import android.content.Context
import android.os.Parcel
import android.provider.Settings
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.WithHint
import androidx.concurrent.futures.ResolvableFuture
import auth.GoogleSignInCache
import collect.SparseArrayMap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import random.provider.RandomSource
import random.provider.ThreadLocalRandomSource
import work.ConstraintWorkerRunner
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The calls that the code offers its callers. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
    /**
     * This is read on each use, so it gives the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A service on the receiving side, as one that extends the stub answers. */
    class IdService : AdvertisingIdServiceStub() {
        // tracking starts true, so isAdTrackingLimited starts false; updateTrackingPreference
        // stores the new value and reports success.
        var tracking = true
        override fun getAdvertisingId() = "38400000-8cf0-11bd-b23e-10b96e40000d"
        override fun isAdTrackingLimited() = !tracking
        override fun updateTrackingPreference(preference: Boolean) = true.also { tracking = preference }
        // Returning itself as the binder lets the proxy's transactions reach this stub inside the
        // process.
        override fun asBinder() = this
    }

    @Test
    fun `the proxy gets the id, the tracking limit and updates the preference through the stub, which refuses a wrong token`() {
        val service = IdService()
        val proxy = AdvertisingIdServiceProxy(service)

        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.advertisingId)
        assertFalse(proxy.isAdTrackingLimited)
        // Setting false through the proxy makes tracking limited, as the next read shows.
        assertTrue(proxy.updateTrackingPreference(false))
        assertTrue(proxy.isAdTrackingLimited)
        // The change is checked on the service itself, not through the proxy, so the proxy must
        // have written through to it.
        proxy.updateTrackingPreference(true)
        assertFalse(service.isAdTrackingLimited)

        // The interface token names another service, so the stub has to refuse the call and not
        // dispatch code 1.
        val data = Parcel.obtain().apply { writeInterfaceToken("other.Service") }
        val reply = Parcel.obtain()
        service.transact(1, data, reply, 0)
        // readException rethrows whatever exception the stub wrote into the reply.
        assertThrows(SecurityException::class.java) { reply.readException() }
    }

    @Test
    fun `the saved sign-in account is read from its JSON, one cache serving the process`() {
        // Clearing the singleton makes getInstance build a fresh cache for this test.
        GoogleSignInCache.instance = null
        val cache = GoogleSignInCache.getInstance(app)
        assertSame(cache, GoogleSignInCache.getInstance(app))
        assertNull(cache.savedSignInAccount)

        val prefs = app.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
        // The default-account key names u1, and the account's JSON sits under the account prefix
        // followed by that id.
        prefs.edit().putString("defaultGoogleSignInAccount", "u1")
            .putString("googleSignInAccount:u1", """{"id":"u1","email":"player@example.com"}""").commit()
        // The same cache sees the new entries, so it reads preferences on each access and not only
        // once.
        assertEquals("player@example.com", cache.savedSignInAccount!!.email)

        // Unparsable JSON makes the account null instead of throwing.
        prefs.edit().putString("googleSignInAccount:u1", "not json").commit()
        assertNull(cache.savedSignInAccount)
    }

    @Test
    fun `the sparse array keeps keys sorted through put, append and growth, and clones apart`() {
        val map = SparseArrayMap<String>()
        assertEquals("{}", map.toString())
        // Puts 20 even keys from 40 down to 2, so each put lands before every earlier key.
        for (key in 40 downTo 2 step 2) map.put(key, "v$key")
        // An append above all keys goes at the end; the append of 3 falls below existing keys and
        // still has to end up in sorted place.
        map.append(100, "last")
        map.append(3, "early")
        // A put on an existing key replaces its value and does not add a key.
        map.put(4, "four")

        // The key array may have spare slots past size, so only the first size entries are
        // compared: 2, 3, 4, 6, up to 40, then 100, 22 keys in all.
        assertEquals(((2..40 step 2) + 3 + 100).sorted(), map.keys.take(map.size))
        assertEquals("four", map.getOrDefault(4, "none"))
        assertEquals("early", map.getOrDefault(3, "none"))
        assertEquals("none", map.getOrDefault(5, "none"))

        val copy = map.clone()
        copy.put(5, "five")
        // The clone's put does not reach the original, so the two do not share key or value
        // storage.
        assertEquals("none", map.getOrDefault(5, "none"))
        // A map that holds itself prints "(this Map)" instead of recursing, and entries print in
        // key order even though 2 was put first.
        assertEquals("{1=one, 2=(this Map)}", SparseArrayMap<Any>().apply { put(2, this); put(1, "one") }.toString())
    }

    @Test
    fun `ad debug logging turns on only with the debug flag and developer options, and only once`() {
        // The field is process-wide, so the test starts from a known off state.
        GlobalObject.adDebugLogEnabled = false
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        AppConfig.debugFlag.set(false)
        MiscUtils.applyDebugLogSetting(app)
        // Developer options on but the flag off leaves logging off.
        assertFalse(GlobalObject.adDebugLogEnabled)

        AppConfig.debugFlag.set(true)
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        MiscUtils.applyDebugLogSetting(app)
        // The flag on but developer options off also leaves logging off.
        assertFalse(GlobalObject.adDebugLogEnabled)

        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        MiscUtils.applyDebugLogSetting(app)
        // Only with both on does the setting switch logging on.
        assertTrue(GlobalObject.adDebugLogEnabled)
        // Resets the flag so later tests start with it off.
        AppConfig.debugFlag.set(false)
    }

    class HintFrame(context: Context) : FrameLayout(context), WithHint {
        override fun getHint() = "Player name"
    }

    @Test
    fun `a field without a hint takes it from the nearest hint provider above it`() {
        val field = EditText(app)
        // The field sits two levels down, under a LinearLayout that offers no hint, so the lookup
        // must walk past it.
        HintFrame(app).addView(LinearLayout(app).apply { addView(field) })
        val connection = BaseInputConnection(field, false)

        val info = EditorInfo()
        // The same connection comes back, and the empty hintText is filled from the frame.
        assertSame(connection, MiscUtils.attachHintText(connection, info, field))
        assertEquals("Player name", info.hintText)

        val hinted = EditorInfo().apply { hintText = "Own hint" }
        // A field that already has its own hint keeps it.
        MiscUtils.attachHintText(connection, hinted, field)
        assertEquals("Own hint", hinted.hintText)

        val unconnected = EditorInfo()
        // With no connection, null comes back and info is left untouched.
        assertNull(MiscUtils.attachHintText(null, unconnected, field))
        assertNull(unconnected.hintText)
    }

    @Test
    fun `collections become arrays of the elements their iterators give, and release reaches the resource`() {
        assertArrayEquals(arrayOf(1, 2, 3), MiscUtils.toArray(listOf(1, 2, 3)))
        // An empty collection gives the shared EMPTY_ARRAY, not a new array.
        assertSame(MiscUtils.EMPTY_ARRAY, MiscUtils.toArray(emptyList<Int>()))
        // Sizes that the iterators then break, one way and the other.
        assertArrayEquals(arrayOf(1, 2), MiscUtils.toArray(Lying(3, listOf(1, 2))))
        // With a size of 1 over three elements, the result still holds all three, so the
        // iterator's count decides the length.
        assertArrayEquals(arrayOf(1, 2, 3), MiscUtils.toArray(Lying(1, listOf(1, 2, 3))))

        val roomy = arrayOf<Int?>(9, 9, 9, 9)
        assertSame(roomy, MiscUtils.toArray(listOf(1, 2), roomy))
        // The array with room is filled in place; the slot after the last element becomes null,
        // and later slots keep their old values.
        assertArrayEquals(arrayOf(1, 2, null, 9), roomy)
        // An array that is too small is not used; a new one of the right length comes back.
        assertArrayEquals(arrayOf(1, 2, 3), MiscUtils.toArray(listOf(1, 2, 3), arrayOfNulls<Int>(1)))
        // Even with an array passed, a size larger than the iterator's count is trimmed to the two
        // real elements.
        assertArrayEquals(arrayOf(1, 2), MiscUtils.toArray(Lying(3, listOf(1, 2)), arrayOfNulls<Int>(1)))
        // With an empty collection, the passed array still comes back, with its first slot nulled.
        assertArrayEquals(arrayOf(null, 9), MiscUtils.toArray(emptyList(), arrayOf<Int?>(9, 9)))

        var released = false
        // The call is passed on to the object's own release.
        MiscUtils.instance.release(object : Releasable { override fun release() { released = true } })
        assertTrue(released)
    }

    /**
     * Reports a fixed size that need not match what its iterator gives.
     */
    class Lying(override val size: Int, private val items: List<Int>) : AbstractCollection<Int>() {
        override fun iterator() = items.iterator()
    }

    @Test
    fun `random sources give numbers from a Random of each thread's own`() {
        // The platform's default source is the thread-local one.
        assertTrue(RandomSource.PLATFORM is ThreadLocalRandomSource)
        RandomSource.DEFAULT.nextInt()

        val source = ThreadLocalRandomSource()
        // Repeated reads on one thread give the same Random.
        assertSame(source.random, source.random)
        var other: java.util.Random? = null
        thread { other = source.random }.join()
        // Another thread gets its own instance.
        assertNotSame(source.random, other)
    }

    @Test
    fun `the worker retries while its constraints are unmet, and otherwise takes the delegated result`() {
        // With unmet constraints, running completes the worker's own future with retry without
        // waiting on the delegated future.
        val unmet = ConstraintTrackingWorker().apply { mAreConstraintsUnmet = true }
        ConstraintWorkerRunner(unmet, ResolvableFuture.create()).run()
        // get with a zero timeout throws if the future is not done, so this also checks that
        // completion is immediate.
        assertEquals("retry", unmet.mFuture.get(0, TimeUnit.SECONDS))

        val met = ConstraintTrackingWorker()
        val delegated = ResolvableFuture.create<String>()
        ConstraintWorkerRunner(met, delegated).run()
        // With constraints met, the worker's future stays open until the delegated one resolves,
        // then takes its value.
        assertFalse(met.mFuture.isDone)
        delegated.set("success")
        assertEquals("success", met.mFuture.get(0, TimeUnit.SECONDS))
    }
}
