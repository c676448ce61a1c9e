/*
 * Decodes image files into bitmaps scaled down toward a requested size and turned upright by their
 * EXIF orientation, produces 482×302 thumbnails, writes bitmaps to files, copies files and
 * converts dp to pixels. Both decoders make a bounds-only pass to learn the stored size, pick an
 * integer sample size from the larger width or height ratio, decode, then pass the bitmap to
 * rotateBitmap with the angle from readExifRotation. I/O and out-of-memory failures are caught and
 * reported as null or false.
 */
package com.sylevo.caibo.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片辅助类。
 * 提供图片解码、EXIF旋转修正、缩略图生成、文件拷贝等功能。
 */
public final class ImageUtils {
	private static int defaultAngle = -1;

	/**
	 * 根据屏幕密度计算实际像素点
	 * 
	 * @param context
	 * @param value
	 * @return 像素点
	 */
	public static int dpToPx(Context context, float value) {
		// Example: value 3 at density 1.5 gives 4.5, and adding 0.5 before truncation yields 5
		// rather than 4.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (value * scale + 0.5f);
	}

	/**
	 * 旋转图片
	 * 
	 * @param angle
	 * @param bitmap
	 * @return 新图片
	 */
	private static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		// The rotated result is sized to the rotated bounds, so 90 or 270 swaps width and height;
		// callers pass angle 0 through here too.
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * 读取图片(100%宽) 图片会被缩小
	 * 
	 * @param imagePath
	 * @param reqWidth
	 * @param reqHeight
	 * @return 新图片
	 */
	public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth,
			int reqHeight) {
		if (imagePath == null) {
			return null;
		}

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Fills outWidth and outHeight without allocating pixels, so the sample size can be chosen
		// before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		float inSampleSizeFloat = 1;
		// Example: a 4000×3000 file with a 1000×1000 target gives ratios 4.0 and 3.0; the larger
		// wins and (int)(4.0 + 0.9) = 4, while a ratio of 2.2 becomes 3. Images within the target
		// on both axes keep sample size 1 and are not enlarged.
		float hSs = (float) options.outWidth / reqWidth;
		float vSs = (float) options.outHeight / reqHeight;
		options.inSampleSize = 1;
		if (hSs > 1 || vSs > 1) {// 图片超出目标尺寸时缩放

			if (hSs > vSs) {
				inSampleSizeFloat = hSs;
			} else {
				inSampleSizeFloat = vSs;
			}
			options.inSampleSize = (int) (inSampleSizeFloat + 0.9f);
		}// 否则 不缩放

		try {
			Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
			// A missing or undecodable file yields null here, before any EXIF lookup.
			if (bm == null) {
				return null;
			}
			return rotateBitmap(readExifRotation(imagePath), bm);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 写图片
	 * 
	 * @param bitmap
	 * @param filePath
	 * @param format
	 */
	public static boolean saveBitmap(Bitmap bitmap, String filePath,
			Bitmap.CompressFormat format) {
		boolean result = false;
		try {
			// A path with no parent makes getParentFile return null; the resulting exception is
			// caught below and false is returned.
			File file = new File(filePath);
			File dir = file.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return result;
				}
			}
			// Existing file content is replaced; JPEG-style quality is fixed at 50, and true is
			// returned only when compress reports success and the stream closes.
			OutputStream stream = new FileOutputStream(filePath);
			boolean compressed = bitmap.compress(format, 50, stream);
			stream.close();
			result = compressed;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 拷贝文件
	 * 
	 * @param sourcePath
	 *            源文件路径
	 * @param desPath
	 *            目标文件路径
	 * @return 是否拷贝完成
	 */
	public static boolean copyFile(String sourcePath, String desPath) {
		boolean result = false;
		try {
			File outputFile = new File(desPath);
			File outputDir = outputFile.getParentFile();
			if (!outputDir.exists()) {
				outputDir.mkdirs();
			}
			if (!outputFile.exists()) {
				try {
					outputFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return result;
				}
			}
			// write
			FileInputStream fis = new FileInputStream(sourcePath);
			FileOutputStream fos = new FileOutputStream(desPath);
			byte[] buf = new byte[1024];
			int len;
			while ((len = fis.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			fis.close();
			fos.close();
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 *  获取图片大小
	 * 
	 * @param imagePath
	 * @return 图片大小 int[2]:width/height
	 */
	public static int[] getImageSize(String imagePath) {
		if (imagePath == null) {
			return null;
		}
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Returns {width, height} from the bounds pass alone, with no sampling or EXIF rotation,
		// so a photo tagged as rotated 90 degrees reports its stored, unrotated size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		int[] wh = new int[2];
		wh[0] = options.outWidth;
		wh[1] = options.outHeight;
		return wh;
	}

	/**
	 * 读取Exif中的角度
	 * 
	 * @param imagePath
	 *            图片路径
	 * @return 旋转角度
	 */
	private static int readExifRotation(String imagePath) {
		int angle = 0;
		try {
			ExifInterface exif;
			exif = new ExifInterface(imagePath);
			// 读取图片中相机方向信息
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three rotation tags map to angles; normal, missing, mirrored or transposed
			// orientations and an unreadable file all give 0.
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angle = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angle = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angle = 270;
				break;
			default:
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return angle;
	}

	// the following for thumbnail
	/**
	 * 读取缩略图
	 * 
	 * @param imagePath
	 * @param desWidth
	 * @param desHeight
	 * @return 缩略图
	 */
	public static Bitmap decodeThumbnail(String imagePath, int desWidth,
			int desHeight) {
		if (imagePath == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		options.inJustDecodeBounds = false;

		// Same sampling rule as decodeSampledBitmap; desWidth and desHeight only steer sampling
		// and the portrait check below.
		float hSs = (float) options.outWidth / desWidth;
		float vSs = (float) options.outHeight / desHeight;
		float inSampleSizeFloat = 1;
		options.inSampleSize = 1;
		if (hSs > 1 || vSs > 1) {
			if (hSs > vSs) {
				inSampleSizeFloat = hSs;
			} else {
				inSampleSizeFloat = vSs;
			}
			options.inSampleSize = (int) (inSampleSizeFloat + 0.9f);
		}

		Bitmap result = null;
		try {
			Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
			if (bm == null) {
				return null;
			}
			// Example: a 1000×2000 file with a 500×500 target gives hSs 2 and vSs 4, sample size
			// 4, decoded 250×500; with no EXIF angle, hSs < vSs forces 90 degrees, and the rotated
			// 500×250 bitmap is stretched to 482×302.
			int angle = readExifRotation(imagePath);
			if (angle == 0 && hSs < vSs) {
				angle = 90;
			}
			result = rotateBitmap(angle, bm);
			// The output is 482×302 whatever the target size or aspect ratio.
			return Bitmap.createScaledBitmap(result, 482, 302, true);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// 缩放失败时返回已旋转的图片
			return result;
		}
	}
}
