import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Keeps the best-time slots and the sound setting in record 1 of a MIDP record store, so that they
 * survive a restart.
 */
class SlotStorage
{
static final String storeName = "NewYearMatchEm";
private RecordStore store;
/**
 * The record as last read or written, null while the store holds none.
 */
private byte[] record;

void clear()
{
    record = null;
}

/**
 * Opens the record store, creating it on the first start, and loads the stored names, times and
 * sound setting into GameCanvas.
 */
void open()
{
    try
    {
        store = RecordStore.openRecordStore(storeName, true);
        if(store.getNumRecords() == 0)
            return;
        record = store.getRecord(1);
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(record));
        for(int slot = 0; slot < GameCanvas.recordSlots; slot++)
        {
            GameCanvas.recordNames[slot] = input.readUTF();
            GameCanvas.recordTimes[slot] = input.readInt();
        }
        GameCanvas.soundOn = input.readInt() == 1;
    }
    catch(Exception exception)
    {
        System.out.println("error in open " + exception);
    }
}

/**
 * Writes GameCanvas's names and times and the sound setting, 1 on and 0 off.
 */
void save(int soundSetting)
{
    try
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);
        for(int slot = 0; slot < GameCanvas.recordSlots; slot++)
        {
            output.writeUTF(GameCanvas.recordNames[slot]);
            output.writeInt(GameCanvas.recordTimes[slot]);
        }
        output.writeInt(soundSetting);
        byte[] data = bytes.toByteArray();
        if(record == null)
            store.addRecord(data, 0, data.length);
        else
            store.setRecord(1, data, 0, data.length);
        record = data;
    }
    catch(Exception exception)
    {
        System.out.println("error in save " + exception);
    }
}
}
