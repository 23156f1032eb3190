/*
 * Stand-in for Play Services' DataMap: string and long values by key, written to and read back
 * from bytes.
 */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataMap {

    /**
     * Holds only strings and longs; the library's DataMap takes many more types.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    /** Null when the key is absent or holds no string. */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** 0 when the key is absent or holds no long. */
    public long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    /**
     * Writes this stub's own layout, not the library's encoding, so only this fromByteArray reads
     * it back.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Long) {
                    out.writeByte('L');
                    out.writeLong((Long) value);
                } else if (value == null) {
                    out.writeByte('N');
                } else {
                    out.writeByte('S');
                    out.writeUTF((String) value);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Null or empty bytes give an empty map. */
    public static DataMap fromByteArray(byte[] bytes) {
        DataMap map = new DataMap();
        if (bytes == null || bytes.length == 0) {
            return map;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                String key = in.readUTF();
                switch (in.readByte()) {
                    case 'L':
                        map.values.put(key, in.readLong());
                        break;
                    case 'S':
                        map.values.put(key, in.readUTF());
                        break;
                    default:
                        map.values.put(key, null);
                        break;
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("not a DataMap", e);
        }
        return map;
    }
}
