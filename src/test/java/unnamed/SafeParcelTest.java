package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C2: safe-parcel fields written with header placeholders and read back, and the reader's errors. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    private static Parcel rewound(Parcel p) { p.setDataPosition(0); return p; }

    @Test public void fieldsRoundTrip() {
        Parcel p = Parcel.obtain();
        p.writeInt(0xffff0000 | 0x4f45);
        p.writeInt(0);
        int objectStart = p.dataPosition();
        AppUtils2.writeString(p, 1, "héllo", false);
        AppUtils2.writeString(p, 2, null, true);
        AppUtils2.writeParcelable(p, 3, new Intent("act"), 0, false);
        AppUtils2.writeParcelableArray(p, 4, new Intent[]{new Intent("a"), null}, 0, false);
        IBinder binder = new Binder();
        AppUtils2.writeStrongBinder(p, 5, binder, false);
        p.writeInt((4 << 16) | 6); p.writeInt(7);
        p.writeInt((8 << 16) | 7); p.writeLong(1L << 40);
        p.writeInt((4 << 16) | 8); p.writeInt(1);
        Bundle bundle = new Bundle(); bundle.putString("k", "v");
        int bundleHeader = AppUtils2.writeHeaderPlaceholder(p, 9); p.writeBundle(bundle); AppUtils2.finishWriteHeader(p, bundleHeader);
        int arrayHeader = AppUtils2.writeHeaderPlaceholder(p, 10); p.writeIntArray(new int[]{3, 4}); AppUtils2.finishWriteHeader(p, arrayHeader);
        AppUtils2.finishWriteHeader(p, objectStart);
        p.writeInt(99);

        rewound(p);
        int end = AppUtils2.validateObjectHeader(p);
        assertEquals("héllo", AppUtils2.readString(p, p.readInt()));
        assertNull(AppUtils2.readString(p, p.readInt()));
        assertEquals("act", AppUtils2.readParcelable(p, p.readInt(), Intent.CREATOR).getAction());
        Intent[] intents = AppUtils2.readTypedArray(p, p.readInt(), Intent.CREATOR);
        assertEquals("a", intents[0].getAction());
        assertNull(intents[1]);
        assertSame(binder, AppUtils2.readStrongBinder(p, p.readInt()));
        assertEquals(7, AppUtils2.readInt(p, p.readInt()));
        assertEquals(1L << 40, AppUtils2.readLong(p, p.readInt()));
        assertTrue(AppUtils2.readBoolean(p, p.readInt()));
        assertEquals("v", AppUtils2.readBundle(p, p.readInt()).getString("k"));
        int skipped = p.readInt();
        AppUtils2.skipUnknownField(p, skipped);
        AppUtils2.ensureAtEnd(p, end);
        assertEquals(99, p.readInt());
        p.recycle();
    }

    @Test public void headerSizesAndReadErrors() {
        Parcel p = Parcel.obtain();
        p.writeInt(0xffff0003); p.writeInt(12);
        assertEquals(12, AppUtils2.readSize(rewound(p), p.readInt()));
        assertEquals(5, AppUtils2.readSize(p, (5 << 16) | 3));
        assertEquals(0xfffe, AppUtils2.readSize(p, 0xfffe0003));
        p.setDataPosition(0); p.writeInt((8 << 16) | 1); p.writeLong(1);
        rewound(p);
        try { AppUtils2.readInt(p, p.readInt()); fail(); } catch (SafeParcelReader.ParseException e) { assertTrue(e.getMessage().startsWith("Expected size 4 got 88)" + " Parcel")); }
        try { AppUtils2.ensureAtEnd(p, 100); fail(); } catch (SafeParcelReader.ParseException e) { assertTrue(e.getMessage().startsWith("Overread allowed size end=100" + " Parcel")); }
        Parcel q = Parcel.obtain();
        q.writeInt(0xffff0001); q.writeInt(0);
        try { AppUtils2.validateObjectHeader(rewound(q)); fail(); } catch (SafeParcelReader.ParseException e) { assertTrue(e.getMessage().startsWith("Expected object header. Got 0xffff0001" + " Parcel")); }
        q.setDataPosition(0); q.writeInt(0xffff4f45); q.writeInt(64);
        try { AppUtils2.validateObjectHeader(rewound(q)); fail(); } catch (SafeParcelReader.ParseException e) { assertTrue(e.getMessage().startsWith("Size read is invalid start=8 end=72" + " Parcel")); }
        Parcel n = Parcel.obtain();
        AppUtils2.writeParcelable(n, 3, null, 0, false);
        AppUtils2.writeParcelableArray(n, 4, (Parcelable[]) null, 0, true);
        assertEquals(4, n.dataSize());
        assertNull(AppUtils2.readIntArray(rewound(n), n.readInt()));
        p.recycle(); q.recycle(); n.recycle();
    }
}
