/*
 * Sums the byte lengths of every file under a directory tree and deletes a tree, both by recursing
 * into each child that listFiles returns.
 */
package common.util.io.file;

import java.io.File;

/**
 * 目录大小的统计和目录的删除（用于清除缓存）。
 */
public final class FileHelper {

	/** 目录下所有文件的字节数 */
	public static long getFolderSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		// listFiles gives null for a plain file or an unreadable directory, so that entry adds
		// nothing and the size stays 0.
		if (files != null) {
			for (File f : files) {
				size += f.isDirectory() ? getFolderSize(f) : f.length();
			}
		}
		return size;
	}

	/** 文件的字节数；目录时为其中所有文件的字节数 */
	public static long getFileSize(File file) {
		return file.isDirectory() ? getFolderSize(file) : file.length();
	}

	/** 删除目录（或文件）及其中的一切 */
	public static void deleteFolder(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteFolder(f);
			}
		}
		// Children are deleted first because File.delete removes only an empty directory; its
		// false result is ignored.
		dir.delete();
	}
}
