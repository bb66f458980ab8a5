/*
 * Keeps small integers in three MIDP record stores that the constructor opens. The game and level
 * stores take decimal strings appended as new records, and their readers scan the records and
 * return the last value that parses. The score store holds four-byte ints, and getScore and
 * setScore work only on record 1, so resetScores must have run once before setScore can store
 * anything.
 */
package WelnoRel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class RecordStorage {
    private RecordStore levelStore = null, scoreStore = null, gameStore = null;
    /**
     * storedValue is shared by both text readers, so an empty or unreadable store returns whatever
     * either reader last read, or 0 at first.
     */
    private int score, storedValue;

    /**
     * Opens each store in its own try, creating it if absent, so one failed open does not stop the
     * others. A store that fails to open stays null, and later calls on it end in their catch.
     */
    public RecordStorage() {
        try {
            this.gameStore = RecordStore.openRecordStore("WelnoRel", true);
        } catch (Exception e) {
        }
        try {
            this.levelStore = RecordStore.openRecordStore("LEVEL", true);
        } catch (Exception e) {
        }
        try {
            this.scoreStore = RecordStore.openRecordStore("Score", true);
        } catch (Exception e) {
        }
    }

    public final synchronized void appendGameRecord(String record) {
        byte[] byteArray = record.getBytes();
        try {
            gameStore.addRecord(byteArray, 0, byteArray.length);
        } catch (Exception e) {
        }
    }

    /**
     * Record IDs start at 1, and the buffer grows when a record is larger than it. Records "12"
     * then "40" return 40; a record that fails to parse ends the loop and keeps the earlier value.
     */
    public final int readGameValue() {
        try {
            byte[] buffer = new byte[5];
            for (int index = 1; index <= gameStore.getNumRecords(); index += 1) {
                if (gameStore.getRecordSize(index) > buffer.length)
                    buffer = new byte[gameStore.getRecordSize(index)];
                int recordLength = gameStore.getRecord(index, buffer, 0);
                String recordString = new String(buffer, 0, recordLength);
                storedValue = Integer.parseInt(recordString);
            }
        } catch (Exception e) {
        }
        return storedValue;
    }

    public final synchronized void appendLevelRecord(String record) {
        byte[] byteArray = record.getBytes();
        try {
            levelStore.addRecord(byteArray, 0, byteArray.length);
        } catch (Exception e) {
        }
    }

    public final int readLevelValue() {
        try {
            byte[] buffer = new byte[5];
            for (int index = 1; index <= levelStore.getNumRecords(); index += 1) {
                if (levelStore.getRecordSize(index) > buffer.length)
                    buffer = new byte[levelStore.getRecordSize(index)];
                int recordLength = levelStore.getRecord(index, buffer, 0);
                String recordString = new String(buffer, 0, recordLength);
                storedValue = Integer.parseInt(recordString);
            }
        } catch (Exception e) {
        }
        return storedValue;
    }

    /**
     * Appends instead of overwriting, so each call adds six more records while record 1 stays the
     * first zero written.
     */
    public final void resetScores() {
        int[] scores = {0, 0, 0, 0, 0, 0};
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);

            for (int index = 0; index < scores.length; index += 1) {
                int value = scores[index];
                dataOutputStream.writeInt(value);
                dataOutputStream.flush();
                byte[] byteArray = outputStream.toByteArray();
                scoreStore.addRecord(byteArray, 0, byteArray.length);
                // Resetting after each record keeps every record at exactly four bytes; without
                // it, the second record would hold eight.
                outputStream.reset();
            }
            outputStream.close();
            dataOutputStream.close();
        } catch (Exception e) {
        }

    }

    /**
     * The stream wraps buffer before the record is copied into it, and readInt still sees the new
     * bytes because ByteArrayInputStream reads the given array directly. index is not used to pick
     * the record. On failure, the previous score is returned.
     */
    public final int getScore(int index) {
        try {
            byte[] buffer = new byte[50];
            ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            scoreStore.getRecord(1, buffer, 0);
            score = dataInputStream.readInt();
            inputStream.reset();
            inputStream.close();
            dataInputStream.close();
        } catch (Exception e) {
        }
        return score;
    }

    /**
     * position is not used. setRecord needs record 1 to exist already; if it does not, nothing is
     * stored.
     */
    public final void setScore(int score, int position) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);

            dataOutputStream.writeInt(score);
            dataOutputStream.flush();
            byte[] byteArray = outputStream.toByteArray();
            scoreStore.setRecord(1, byteArray, 0, byteArray.length);
            outputStream.reset();
            outputStream.close();
            dataOutputStream.close();
        } catch (Exception e) {
        }
    }
}
