/*
 * One class serving roles chosen by kind: a bit set whose nodes hold bits 0 to 63 and pass n - 64
 * on to a kind-1 child, a holder of a list (kind 3) or of a DataSource (kind 4), and a remote call
 * whose accept passes bits and child to zzaz.zzq.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

import checks.NullChecks;
import stream.DataSource;

// Bit set of 64 bits that chains a further instance for indices above 63.
public final class LongBitSet implements RemoteCall {
    public final int kind;
    public long bits;
    public Object child;

    public LongBitSet(int kind) {
        this.kind=kind;
        switch (kind){
            case 3:{
                this.child=new ArrayList();
                break;
            }
            default:
                bits = 0L;
        }
    }

    public LongBitSet(Object obj, long j, int kind) {
        this.kind=kind;
        bits = j;
        child = obj;
    }


  public LongBitSet(DataSource source) {
    kind = 4;
    NullChecks.checkParameter(source, "source");
    child = source;
    bits = 262144L;
  }


    public void clearBit(int n) {
        if (n >= 64) {
            LongBitSet child = ( LongBitSet) this.child;
            if (child != null) child.clearBit(n - 64);
        } else {
            bits &= ~(1L << n);
        }
    }
    
    public void clear() {
        bits = 0L;
        LongBitSet child = ( LongBitSet) this.child;
        if (child != null) child.clear();
    }

    public int rank(int n) {
        LongBitSet child = ( LongBitSet) this.child;
        if (child != null) {
            // Counts set bits below n; e.g. bits 0b1011 with n 2 give bitCount(0b11) = 2, and n 66
            // adds this word's full count to the child's rank of 2.
            if (n < 64) return Long.bitCount(bits & ((1L << n) - 1L));
            return child.rank(n - 64) + Long.bitCount(bits);
        } else {
            if (n >= 64) return Long.bitCount(bits);
            return Long.bitCount(bits & ((1L << n) - 1L));
        }
    }
    
    public void allocateChild() {
        if (( LongBitSet) this.child == null) {
            this.child = new LongBitSet(1);
        }
    }
    
    public boolean get(int n) {
        if (n >= 64) {
            // Reading past bit 63 creates a child node as a side effect.
            allocateChild();
            return ((LongBitSet) child).get(n - 64);
        }
        return (bits & (1L << n)) != 0L;
    }

    public void insert(int n, boolean b) {
        if (n >= 64) {
            allocateChild();
            ((LongBitSet) child).insert(n - 64, b);
        } else {
            boolean b2 = (bits & 0x8000000000000000L) != 0L;
            long temp = (1L << n) - 1L;
            // Bits below n stay and bits from n up move up one place; e.g. 0b101 with insert(1,
            // true) gives 0b1001, then setBit(1) makes 0b1011.
            bits = (bits & ~temp) << 1 | (temp & bits);
            if (b) {
                setBit(n);
            } else {
                clearBit(n);
            }
            // The bit pushed out of position 63 goes to the child's bit 0; an existing child
            // receives it even when false, so its bits stay aligned.
            if (b2 || ( LongBitSet) child != null) {
                allocateChild();
                ((LongBitSet) child).insert(0, b2);
            }
        }
    }

    public boolean remove(int n) {
        if (n >= 64) {
            allocateChild();
            return ((LongBitSet) child).remove(n - 64);
        }
        long temp = 1L << n;
        boolean result = (bits & temp) != 0L;
        bits &= ~temp;
        temp -= 1L;
        // Bit n was already cleared, so the rotation only shifts bits above n down and leaves bit
        // 63 at 0; e.g. 0b1101 with remove(2) gives 0b101.
        bits = (bits & temp) | Long.rotateRight(~temp & bits, 1);
        if (( LongBitSet) child != null) {
            // The child's bit 0 refills position 63, then the child shifts down in turn.
            if (((LongBitSet) child).get(0)) setBit(63);
            ((LongBitSet) child).remove(0);
        }
        return result;
    }

    public void setBit(int n) {
        if (n >= 64) {
            allocateChild();
            ((LongBitSet) child).setBit(n - 64);
        } else {
            bits |= (1L << n);
        }
    }
    @Override
    public String toString() {
        switch (kind){
        case 1:{
            // Higher words print first, joined by "xx"; toBinaryString drops leading zeros, so
            // words are not padded.
            return ( LongBitSet) child == null ? Long.toBinaryString(bits) : child.toString() + "xx" + Long.toBinaryString(bits);
        }
            default: return super.toString();
    }}

    @Override
    public void accept(Object o1, Object o2) {
        zzaz client = (zzaz) o1;
        // In this role child must be a PendingIntent; the task completes with null after zzq
        // returns.
        client.zzq(bits, (PendingIntent)child);
        ((TaskCompletionSource) o2).setResult(null);
    }
}
