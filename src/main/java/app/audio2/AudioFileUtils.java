/*
 * Builds paths for audio files under the app's internal files directory and provides small file
 * helpers. getAudioFilePath and getPcmFilePath create their folder if it is missing before
 * returning a path inside it. toLocalPath chains getFileName into getAudioFilePath. moveFile
 * relocates a file by renaming it after creating the destination's parent folders. buildRemoteKey
 * makes a storage key from the app mode, the user id and the current time.
 */
package app.audio2;

import ai.braw.common.base.app.BaseApplication;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;


import kotlin.jvm.internal.Intrinsics;
import unnamed.CommonUtilsKt;

public abstract class AudioFileUtils {

	public static final String audioPrefix = "audio/";
	public static final String audioFolder = "audio/";

	public static String getAudioFilePath(final String name) {
		// Only the folder is created here, never the file, so callers get a path whose parent
		// exists but whose file may not.
		String p = CommonUtilsKt.joinTwo(BaseApplication.Companion.getInstance()
				.getFilesDir().getAbsolutePath(), "/audio");
		File audioFile = new File(p);
		if (!audioFile.exists()) {
			// The result of mkdirs is not checked, so a path is still returned if the folder could
			// not be made.
			audioFile.mkdirs();
		}
		return CommonUtilsKt.joinThree(audioFile.getAbsolutePath(),"/", name);
	}

	public static String buildRemoteKey(final String name) {
		String uid = BaseApplication.Companion
				.getInstance().getUserId_2();

		// The millisecond prefix keeps keys for the same name apart: name "a.wav" at time 1000 for
		// user "u1" in DN mode gives "DN/u1/1000_a.wav".
		String timestamp = System.currentTimeMillis() + "_" + name;
		return (BaseApplication.Companion.getInstance().isDN() ? "DN" : "PN")
				+ "/" + uid + "/" + timestamp;
	}

	/**
	 * Where call records are downloaded before they are moved into the audio folder: the temp
	 * folder.
	 */
	public static String getRecordDir() {
		return getTempDir();
	}

	public static String getTempDir() {
		// Unlike the audio helpers, this does not create the folder; the returned string ends with
		// a separator, so a file name can be appended directly.
		return BaseApplication.Companion.getInstance()
				.getFilesDir().getAbsolutePath()
				+ File.separator + "temp" + File.separator;
	}

	public static boolean fileExists(final String fileName) {
		Intrinsics.checkNotNullParameter(fileName,"fileName");
		// A null name is rejected by the check above with an exception, and an empty name gives
		// false.
		if (fileName.length() == 0) return false;
		File file = new File(fileName);
		// A directory at that path gives false, because only regular files count.
		return file.exists() && file.isFile();
	}

	public static boolean moveFile(final String source, final String destination) {
		try {
			File source_ = new File(source);
			if (!source_.exists()) {
				return false;
			}

			File dest = new File(destination);
			// A destination with no parent makes getParentFile return null; the resulting
			// exception is caught below and gives false.
			String destDir = dest.getParentFile().getAbsolutePath();
			if (!TextUtils.isEmpty(destDir)) {
				File d = new File(destDir);
				if (!d.exists() || !d.isDirectory()) {
					dest.getParentFile().mkdirs();
				}
			} else {
				dest.getParentFile().mkdirs();
			}

			// renameTo reports failure as false rather than throwing, for example when source and
			// destination are on different filesystems.
			return source_.renameTo(dest);
		} catch (final Exception e) {
			Log.d("RecordFileUtils", e.toString());
			return false;
		}
	}

	/**
	 * The local audio file for a path or URL: the audio folder plus the last path segment, e.g.
	 * ".../voiceMail/greet.wav" gives filesDir/audio/greet.wav.
	 */
	public static String toLocalPath(final String path) {
		return getAudioFilePath(getFileName(path));
	}

	public static String getFileName(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		int i = url.lastIndexOf("/");
		// Everything after the last slash is kept: "a/b/c.wav" gives "c.wav", "a/" gives "", and a
		// string with no slash is returned as is.
		if (i != -1) return url.substring(i + 1, url.length());
		return url;
	}

	public static String getPcmFilePath(final String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			// Null and "" are both rejected with a NullPointerException before any folder is
			// touched.
			throw new NullPointerException("fileName isEmpty");
		}
		String name = fileName;
		// The extension is added only when missing: "rec" becomes "rec.pcm" and "rec.pcm" stays
		// unchanged.
		if (!fileName.endsWith(".pcm")) {
			name = name + ".pcm";
		}

		// p ends with audioPrefix, which carries its own trailing slash, so name is appended
		// directly with no extra separator.
		String p = CommonUtilsKt.buildTwoString(BaseApplication.Companion.getInstance().getFilesDir().getAbsolutePath(),
				 File.separator).append(audioPrefix).toString();
		File file = new File(p);
		if (!file.exists()) {
			file.mkdirs();
		}
		return CommonUtilsKt.joinTwo(p, name);
	}
}
