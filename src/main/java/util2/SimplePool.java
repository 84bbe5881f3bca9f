/*
 * Fixed-size LIFO object pool, plus a reader of length-prefixed numbers. The sized constructor
 * builds the array that acquire and release need; the no-argument one builds the byte buffer
 * readVarLong needs, where size counts bytes read.
 */
package util2;

import com.google.android.gms.internal.ads.U_2;
import com.google.android.gms.internal.ads.aN;

public class SimplePool {
    public final Object items;
    public int size;

    public SimplePool() {
        this.items = new aN(8);
    }

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    public Object acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        int lastPooledIndex = count - 1;
        Object[] pooled = (Object[]) this.items;
        Object instance = pooled[lastPooledIndex];
        // Clearing the slot drops the pool's reference to the handed-out object.
        pooled[lastPooledIndex] = null;
        this.size = count - 1;
        return instance;
    }

    public boolean release(Object instance) {
        int storedItemCount = this.size;
        Object[] pooled = (Object[]) this.items;
        int index = 0;
        // Identity scan of stored items; releasing an object already pooled throws.
        while (index < storedItemCount) {
            if (pooled[index] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
            index++;
        }
        if (storedItemCount < pooled.length) {
            pooled[storedItemCount] = instance;
            this.size = storedItemCount + 1;
            return true;
        }
        // Full pool: the instance is not stored, and false tells the caller to drop it.
        return false;
    }

    // The position of the highest set bit in the first byte gives the total length;
    // the remaining bits of that byte and the following bytes form the value.
    public long readVarLong(U_2 input) {
        aN buffer = (aN) this.items;
        byte[] bytes = buffer.a;
        input.l(bytes, 0, 1, false);
        int firstByte = bytes[0] & 255;
        if (firstByte != 0) {
            int bitPosition = 128;
            int length = 0;
            while (true) {
                length++;
                if ((firstByte & bitPosition) != 0) {
                    break;
                }
                bitPosition >>= 1;
            }
            // Clears the length marker bit; e.g. first byte 0x41 gives length 2 and value bits
            // 0x01, and a next byte 0x2C makes (1 << 8) + 44 = 300.
            firstByte &= bitPosition ^ (-1);
            input.l(buffer.a, 1, length - 1, false);
            long value = firstByte;
            for (int i = 0; i < length - 1; i++) {
                value = (value << 8) + (buffer.a[i + 1] & 255);
            }
            this.size += length;
            return value;
        }
        // A zero first byte has no marker bit and is reported as Long.MIN_VALUE.
        return Long.MIN_VALUE;
    }
}
