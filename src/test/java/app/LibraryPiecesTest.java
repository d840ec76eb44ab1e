/*
 * Unit tests, run under Robolectric for the platform Parcel, for three small library pieces: an
 * option map that reads defaults and feeds set values into a digest, a parcelable title-and-count
 * record, and an exception whose message depends on which constructor made it. Each test builds
 * its objects directly and checks them with JUnit assertions, and the tests share no state.
 */
package app;

import static org.junit.Assert.*;

import android.os.Parcel;

import app.options.CodedOutputException;
import app.options.Option;
import app.options.Options;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import model.parcel.ParcelableTitleCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void optionsValuesDigestAndEquality() throws Exception {
        // Option.of(7, ...) gives an option whose default is 7, and options.get returns that
        // default while values has no entry for it.
        Option plain = Option.of(7, "plain");
        // The updater feeds the key bytes and then the UTF-8 value, so the expected digest below
        // can be rebuilt by hand.
        Option fed = new Option("fed", "default",
                (key, value, digest) -> { digest.update(key); digest.update(((String) value).getBytes(StandardCharsets.UTF_8)); });
        Options options = new Options();
        assertEquals(7, options.get(plain));
        options.values.put(fed, "v");
        // An explicit null entry wins over the default: get returns null, not 7, so an absent key
        // and a null value are told apart.
        options.values.put(plain, null);
        assertEquals("v", options.get(fed));
        assertNull(options.get(plain));

        // The two digests match, so the plain option with its null value adds nothing and only
        // "fed" then "v" are fed in.
        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        options.updateDigest(actual);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("fed".getBytes(StandardCharsets.UTF_8));
        expected.update("v".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected.digest(), actual.digest());

        // Keys made with the same names but other defaults compare equal, so equality and hash
        // follow names and set values, not defaults.
        Options same = new Options();
        same.values.put(Option.of(1, "plain"), null);
        same.values.put(Option.of(2, "fed"), "v");
        assertEquals(options, same);
        assertEquals(options.hashCode(), same.hashCode());
        same.values.put(plain, 3);
        assertNotEquals(options, same);

        // An empty or null name is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Option.of(1, ""));
        assertThrows(IllegalArgumentException.class, () -> Option.of(1, null));
    }

    @Test
    public void titleCountParcelReadsBack() {
        // Runs once with a title and once with null, so a null string must survive the round trip.
        for (String title : new String[] {"Title", null}) {
            Parcel parcel = Parcel.obtain();
            new ParcelableTitleCount(title, 42).writeToParcel(parcel, 0);
            // end marks where the record stops, and the trailing 99 later shows that the reader
            // consumes exactly the record's bytes.
            int end = parcel.dataPosition();
            parcel.writeInt(99);
            parcel.setDataPosition(0);
            // The record opens with a header int and then a length, which is end - 8: the payload
            // after those two 4-byte ints.
            assertEquals(0xffff0000 | 20293, parcel.readInt());
            assertEquals(end - 8, parcel.readInt());
            parcel.setDataPosition(0);
            ParcelableTitleCount back = ParcelableTitleCount.CREATOR.createFromParcel(parcel);
            assertEquals(title, back.title);
            assertEquals(42, back.count);
            assertEquals(99, parcel.readInt());
            parcel.recycle();
        }
    }

    @Test
    public void codedOutputExceptionMessages() {
        // With no detail the message is this fixed sentence, and a detail string is appended after
        // ": ".
        String full = "CodedOutputStream was writing to a flat byte array and ran out of space.";
        assertEquals(full, new CodedOutputException(new IndexOutOfBoundsException()).getMessage());
        assertEquals(full + ": at 12", new CodedOutputException("at 12", new IndexOutOfBoundsException()).getMessage());
        IOException cause = new IOException();
        // The status-code constructor builds "<text>, status code: <n>" instead and keeps the
        // given cause.
        CodedOutputException e = new CodedOutputException("Timeout", 503, cause);
        assertEquals("Timeout, status code: 503", e.getMessage());
        assertSame(cause, e.getCause());
    }
}
