package compat;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AppCompatActivity whose views are looked up through the AppCompat delegate.
 */
public class BaseCompatActivity extends AppCompatActivity {

	public final CompatDelegate getCompatDelegate() {
		return new CompatDelegate();
	}

	public final class CompatDelegate {
		public View findView(int id) {
			return getDelegate().findViewById(id);
		}
	}
}
