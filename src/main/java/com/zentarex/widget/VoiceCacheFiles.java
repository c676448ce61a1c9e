/*
 * Manages a voice cache directory and the files in it. getVoiceCacheDir uses an app folder on
 * external storage when that storage is mounted, otherwise the app's internal cache dir, and
 * creates a voicecache folder inside it. The other methods build file paths by appending the given
 * name directly to the directory path, so names must start with a separator. createCacheFile
 * replaces any existing file with an empty one, and writeStream copies an exact byte count from a
 * stream into a file. getCacheFile only builds the File object.
 */
package com.zentarex.widget;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 语音缓存管理文件操作
 * 
 */
public final class VoiceCacheFiles {

    private Context context = null;

    /**
     * 构造方法
     * 
     * @param context 程序上下文环境传入
     */
    public VoiceCacheFiles(Context context) {
        super();
        this.context = context;
    }

    public final synchronized File getVoiceCacheDir() {
        String dir;
        File parent;
        // Anything other than a mounted, writable state, such as removed or read-only storage,
        // falls back to the internal cache dir.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            parent = Environment.getExternalStorageDirectory();
            dir = "/sylevo/caibo";
            File temp = new File(parent, dir);
            if (!temp.exists()) {
                // Creates the whole chain of missing parent folders.
                temp.mkdirs();
            }
            parent = temp;
        } else {
            parent = context.getCacheDir();
        }

        File cacheDir;
        dir = "/voicecache";
        cacheDir = new File(parent, dir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 生成缓存文件，已存在的同名文件先删除
     * 
     * @param cacheFileName 文件名称
     * @return 缓存文件，创建失败时为null
     */
    public final synchronized File createCacheFile(String cacheFileName) {
        File dir = getVoiceCacheDir();
        // The path is the directory string plus the name, with no separator added. For example,
        // ".../voicecache" and "/x.amr" give ".../voicecache/x.amr".
        File cacheFile = new File(dir + cacheFileName);
        File ret = null;
        if (cacheFile.exists()) {
            // An existing file is deleted first, so the caller gets an empty file.
            cacheFile.delete();
        }
        try {
            cacheFile.createNewFile();
            ret = cacheFile;
        } catch (final Exception ex) {
            ret = null;
            Toast.makeText(context, "当前磁盘被占用,无法生成缓存文件" + ex.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
        return ret;
    }

    /**
     * 写数据流
     * 
     * @param inputStream 数据流
     * @param len 数据流长度
     * @param hsPicName 输出文件名
     * @return 是否写入成功
     */
    public final boolean writeStream(InputStream inputStream, int len, String hsPicName) {
        File file = null;
        FileOutputStream fileOutputStream = null;
        // The name is appended to the absolute directory path in the same way, with no separator.
        String srcName = getVoiceCacheDir().getAbsolutePath() + hsPicName;
        BufferedOutputStream bos = null;
        try {
            file = new File(srcName);
            // 文件不存在则创建
            if (!file.exists()) {
                file.createNewFile();
            }
            file = new File(srcName);
            // FileOutputStream truncates any existing content, so the write replaces the file.
            fileOutputStream = new FileOutputStream(file);
            bos = new BufferedOutputStream(fileOutputStream);
            byte[] byteBuffer = new byte[1000];

            int lengthCuts = 1000;
            // Copies len bytes in 1000-byte chunks. When the next chunk would pass len, it shrinks
            // to the remainder, writes it and stops. For example, len 2500 gives two full chunks,
            // then a 500-byte tail at i=2000; len 2000 ends with a zero-length tail.
            for (int i = 0;; i += lengthCuts) {
                if (i + lengthCuts > len) {
                    // Reduces the chunk to len - i.
                    lengthCuts -= i + lengthCuts - len;
                    byte[] last = new byte[lengthCuts];
                    readFully(inputStream, last, lengthCuts);
                    bos.write(last);
                    break;
                }

                // readFully has filled all 1000 bytes, so writing the whole buffer writes only
                // stream data.
                readFully(inputStream, byteBuffer, lengthCuts);
                bos.write(byteBuffer);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            // Any failure, including a stream shorter than len, returns false and leaves the
            // partly written file on disk.
            return false;
        } finally {
            if (bos != null) {
                try {
                    // Closing the buffered stream flushes it and closes the file stream too; the
                    // second close below then has nothing left to do.
                    bos.close();
                } catch (final IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (final IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Reads exactly n bytes into b, looping because read may return fewer bytes than asked.
     * Reaching the end of the stream first throws an IOException.
     */
    private static void readFully(InputStream in, byte[] b, int n) throws IOException {
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                throw new IOException("unexpected end of stream");
            }
            off += r;
        }
    }

    /**
     * 根据文件全名称获取文件
     * 
     * @param hsPictureName
     * @return
     */
    public final synchronized File getCacheFile(String hsPictureName) {
        File cacheFile;
        File f = getVoiceCacheDir();
        // Only builds the path; the file may not exist.
        cacheFile = new File(f + hsPictureName);
        return cacheFile;
    }

}
