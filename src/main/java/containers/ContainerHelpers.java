package containers;

public final class ContainerHelpers {
	private ContainerHelpers() {
	}

	/**
	 * The int array size, at least need, whose byte size is a power of two less 12 bytes of array
	 * header, so that arrays grow in steps the allocator serves well.
	 */
	public static int idealIntArraySize(int need) {
		// For example, need 10 is 40 bytes: that fits 64 - 12 = 52 but not 32 - 12 = 20, giving 52
		// / 4 = 13 ints.
		int bytes = need * 4;
		for (int i = 4; i < 32; i++) {
			if (bytes <= (1 << i) - 12) {
				return ((1 << i) - 12) / 4;
			}
		}
		return need;
	}

	/**
	 * Searches the first size sorted keys: the key's index, or the complement of the index where
	 * it would be inserted.
	 */
	public static int binarySearch(int[] keys, int size, int key) {
		int lo = 0;
		int hi = size - 1;
		while (lo <= hi) {
			// The unsigned shift keeps the midpoint correct even when lo + hi overflows int.
			int mid = (lo + hi) >>> 1;
			if (keys[mid] < key) {
				lo = mid + 1;
			} else if (keys[mid] > key) {
				hi = mid - 1;
			} else {
				return mid;
			}
		}
		// ~lo is negative for every insertion point, 0 included, so the sign tells a miss from a
		// hit.
		return ~lo;
	}
}
