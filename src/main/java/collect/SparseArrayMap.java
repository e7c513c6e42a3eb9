package collect;

import containers.ContainerHelpers;

/**
 * SparseArrays map integers to Objects. Unlike a normal array of Objects,
 * its indices can contain gaps.
 * <p>
 * <p>Note that this container keeps its mappings in an array data structure,
 * using a binary search to find keys.</p>
 */
public class SparseArrayMap<E> implements Cloneable {

	/**
	 * Sentinel stored in values to mark a removed slot; put may reuse such a slot, and
	 * getOrDefault treats it as absent.
	 */
	public static final Object tombstone = new Object();
	public int size;
	/**
	 * Keys stay sorted ascending over the first size entries so binary search works; slots past
	 * size are spare capacity.
	 */
	public int[] keys;
	public Object[] values;


	/**
	 * Creates a new SparseArrayMap containing no mappings.
	 */
	public SparseArrayMap() {
		int initialCapacity = ContainerHelpers.idealIntArraySize(10);
		this.keys = new int[initialCapacity];
		this.values = new Object[initialCapacity];
	}

	@Override
	public String toString() {
		// Size zero gives "{}" without allocating a builder.
		if (this.size <= 0) {
			return "{}";
		} else {
			StringBuilder buffer = new StringBuilder(this.size * 28);
			buffer.append('{');

			for(int i = 0; i < this.size; ++i) {
				if (i > 0) {
					buffer.append(", ");
				}

				buffer.append(this.keys[i]);
				buffer.append('=');
				Object value = this.values[i];
				// A map that holds itself as a value prints a marker instead of recursing forever.
				if (value != this) {
					buffer.append(value);
				} else {
					buffer.append("(this Map)");
				}
			}

			buffer.append('}');
			return buffer.toString();
		}
	}

	/**
	 * Puts a key/value pair into the array, optimizing for the case where
	 * the key is greater than all existing keys in the array.
	 */
	public void append(int key, E value) {
		// A key not above the current last key would break sort order at the tail, so it goes
		// through the ordinary put path.
		if (this.size != 0 && key <= this.keys[this.size - 1]) {
			this.put(key, value);
		} else {
			int pos = this.size;
			// Grows only when full, copying the old arrays into larger ones sized by the helper.
			if (pos >= this.keys.length) {
				int n = ContainerHelpers.idealIntArraySize(pos + 1);
				int[] nkeys = new int[n];
				Object[] nvalues = new Object[n];
				System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
				System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
				this.keys = nkeys;
				this.values = nvalues;
			}

			this.keys[pos] = key;
			this.values[pos] = value;
			this.size = pos + 1;
		}
	}

	/**
	 * Creates and returns a copy of this {@code SparseArrayMap}.
	 */
	@Override
	public SparseArrayMap<E> clone() {
		SparseArrayMap<E> clone = null;

		try {
			clone = (SparseArrayMap<E>) super.clone();
			// Key and value arrays are copied so the clone and original don't share storage; the
			// values themselves are shared.
			clone.keys = this.keys.clone();
			clone.values = this.values.clone();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Gets the Object mapped from the specified key, or the specified Object
	 * if no such mapping has been made.
	 */
	public E getOrDefault(int key, E valueIfKeyNotFound) {
		int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
		// A found key whose value is the tombstone counts as missing and returns the default.
		return i >= 0 && this.values[i] != tombstone ? (E) this.values[i] : valueIfKeyNotFound;
	}

	/**
	 * Adds a mapping from the specified key to the specified value,
	 * replacing the previous mapping from the specified key if there
	 * was one.
	 */
	public void put(int key, E value) {
		int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
		if (i >= 0) {
			this.values[i] = value;
		} else {
			// A negative result is the bitwise complement of the insertion point, for example -3
			// means insert at index 2.
			i = ~i;
			// A tombstone at the insertion point can take the new key in place, with no shift,
			// since order stays sorted.
			if (i < this.size && this.values[i] == tombstone) {
				this.keys[i] = key;
				this.values[i] = value;
			} else {
				if (this.size >= this.keys.length) {
					int n = ContainerHelpers.idealIntArraySize(this.size + 1);
					int[] nkeys = new int[n];
					Object[] nvalues = new Object[n];
					System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
					System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
					this.keys = nkeys;
					this.values = nvalues;
				}

				// Shifts the tail right by one to open a slot at i; when i equals size nothing
				// moves.
				int n = this.size - i;
				if (n != 0) {
					System.arraycopy(this.keys, i, this.keys, i + 1, n);
					System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
				}

				this.keys[i] = key;
				this.values[i] = value;
				++this.size;
			}
		}
	}
}
