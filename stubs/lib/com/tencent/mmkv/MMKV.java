// Stands in for MMKV (com.tencent:mmkv). The served AAR's libmmkv.so is built for Android (it needs
// bionic's libc.so and liblog.so), so it cannot load in a JVM. This one keeps each instance's values
// in a file under the directory MMKV.initialize(context) returns (context.getFilesDir()/mmkv), so they
// outlive the process like the real store's.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for (int n = in.readInt(); n > 0; n--) {
                String key = in.readUTF();
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                values.put(key, bytes);
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot read " + file, e);
        }
    }

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(rootDir).mkdirs();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        File file = new File(rootDir, mmapID);
        MMKV kv = instances.get(file.getPath());
        if (kv == null) {
            kv = new MMKV(file);
            instances.put(file.getPath(), kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) {
        return put(key, new byte[]{(byte) (value ? 1 : 0)});
    }

    public boolean encode(String key, int value) {
        return encode(key, (long) value);
    }

    public boolean encode(String key, long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) bytes[i] = (byte) (value >>> (56 - 8 * i));
        return put(key, bytes);
    }

    /**
     * This stub has no decodeFloat or decodeDouble, unlike MMKV, so values stored by this and the
     * next encode cannot be read back as numbers.
     */
    public boolean encode(String key, float value) {
        return encode(key, (long) Float.floatToIntBits(value));
    }

    public boolean encode(String key, double value) {
        return encode(key, Double.doubleToLongBits(value));
    }

    public boolean encode(String key, String value) {
        if (value == null) return removeValueForKey(key);
        return put(key, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) return removeValueForKey(key);
        return put(key, value.clone());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return removeValueForKey(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        byte[] bytes = get(key);
        return bytes == null || bytes.length == 0 ? defaultValue : bytes[0] != 0;
    }

    public int decodeInt(String key, int defaultValue) {
        return (int) decodeLong(key, defaultValue);
    }

    private long decodeLong(String key, long defaultValue) {
        byte[] bytes = get(key);
        if (bytes == null || bytes.length != 8) return defaultValue;
        long value = 0;
        for (byte b : bytes) value = (value << 8) | (b & 0xFF);
        return value;
    }

    public String decodeString(String key, String defaultValue) {
        byte[] bytes = get(key);
        return bytes == null ? defaultValue : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = get(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            @SuppressWarnings("unchecked")
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no Parcelable.Creator CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public boolean removeValueForKey(String key) {
        synchronized (this) {
            values.remove(key);
            return save();
        }
    }

    private synchronized byte[] get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, byte[] bytes) {
        values.put(key, bytes);
        return save();
    }

    /**
     * Each put or remove rewrites the whole file (the count, then each key with its length and
     * bytes, in insertion order), whereas MMKV appends to a memory-mapped file.
     */
    private boolean save() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                byte[] bytes = entry.getValue();
                out.writeUTF(entry.getKey());
                out.writeInt(bytes.length);
                out.write(bytes);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
