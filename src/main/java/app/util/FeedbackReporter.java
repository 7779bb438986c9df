/*
 * Collects diagnostic details and log files into a feedback email. submitFeedback builds a
 * plain-text report from locale, build, device and user values, and prunes log files through
 * Logger2. It then lists .data, .zip and .txt files in the log directory, narrows them with
 * limitFilesPerDay and packs them with zipFiles into an archive in that same directory. sendEmail
 * turns the picture paths and, when requested and present, the archive into FileProvider content
 * URIs and hands them to an email chooser. The helper methods are static and keep no state between
 * calls.
 */
package app.util;

import app.logging2.Logger2;

import ai.braw.common.base.app.BaseApplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.aiphone.secondphonenumber.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.CommonUtilsKt;

public final class FeedbackReporter {
    /**
     * Single shared instance, created in the static initializer; submitFeedback, the only instance
     * method, is reached through it.
     */
    public static final FeedbackReporter instance;

    /**
     * Keeps files in array order until they span seven calendar days. The first file sets a
     * reference day. Each later file on that day is kept, and each file outside it is also kept
     * but counts as a new day and becomes the reference. Example: ten files dated D, D, then D-1
     * through D-8 reach a count of 7 at the eighth file (D-6), so eight files are returned. Null
     * input gives null, and seven or fewer files come back as the same array.
     */
    public static File[] limitFilesPerDay(File[] allFiles) {
        if (allFiles == null) {
            return null;
        }

        int maxFiles = 7;
        if (allFiles.length <= maxFiles) {
            return allFiles; // Already within limit
        }

        List<File> result = new ArrayList<>();
        // The first file is always kept and opens day one; which file that is depends on how the
        // caller sorted the array.
        long maxlastModified = allFiles[0].lastModified();

        int count = 0;
        int length = allFiles.length;
        result.add(allFiles[0]);
        ++count;
        for (int i = 1; i < length; ++i) {
            File file = allFiles[i];
            long lastModified = file.lastModified();

            boolean shouldAdd;

            // Check if the file belongs to the day of the current reference file
            java.util.Calendar latestFileCalendar = java.util.Calendar.getInstance();
            // Bounds of the reference file's day in the default time zone, from 00:00:00 to
            // 23:59:59. They are rebuilt for every file because the reference moves whenever a new
            // day starts.
            latestFileCalendar.setTime(new java.util.Date(maxlastModified));
            latestFileCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
            latestFileCalendar.set(java.util.Calendar.MINUTE, 0);
            latestFileCalendar.set(java.util.Calendar.SECOND, 0);

            java.util.Calendar endOfDayCalendar = java.util.Calendar.getInstance();
            endOfDayCalendar.setTime(new java.util.Date(maxlastModified));
            endOfDayCalendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
            endOfDayCalendar.set(java.util.Calendar.MINUTE, 59);
            endOfDayCalendar.set(java.util.Calendar.SECOND, 59);

            if (lastModified >= latestFileCalendar.getTimeInMillis() &&
                    lastModified <= endOfDayCalendar.getTimeInMillis()) {
                // Add the file if it is within the same day as the reference file
                shouldAdd = true;
            } else {
                // A file from another day starts a new day and becomes the reference
                ++count;
                // Only the latest reference is compared against, so a file that returns to an
                // earlier day after a different one counts as yet another day.
                maxlastModified = lastModified;
                shouldAdd = true;
            }

            if (shouldAdd) {
                result.add(file); // Add the file if it meets the criteria
            }


            // Checked after adding, so the file that opens the seventh day is included but nothing
            // after it.
            if (count >= maxFiles) {
                break;
            }

        }

        // Convert the filtered result list back to a File[] array and return it

        return result.toArray(new File[0]);
    }


    /**
     * Lists the files in the directory that pass SuffixFilenameFilter for the given types, then
     * sorts them with CompareDelegate over CompareFile. Returns null when the path is not a
     * directory or the listing fails, and an empty array when nothing matches.
     */
    public static File[] listSortedFiles(String logFilesPath, java.util.ArrayList<String> types) {
        File logFile = new File(logFilesPath);

        if (logFile.isDirectory()) {
            File[] allFiles = logFile.listFiles(new SuffixFilenameFilter(types,2));
            if (allFiles != null) {
                System.setProperty("java.    util.   Arrays.  useLegacyMergeSort", "true");
                // A comparator failure is only logged; the array is still returned, possibly
                // unsorted.
                try {
                    Arrays.sort(allFiles, new CompareDelegate(CompareFile.INSTANCE, 1));
                } catch (Exception ignore) {
                    Log.e("FileUtil", " sort file list  exception " + ignore);
                }
                return allFiles;
            }

        }
        return null;
    }

    /**
     * Opens a chooser for an email with a fixed recipient and subject, the report text as body,
     * and one attachment per path. filePaths must not be null; an empty list adds no stream extra
     * and no flags.
     */
    public static void sendEmail(FeedbackReporter reporter, AppCompatActivity activity, String emailContent,
                                 java.util.ArrayList<String> filePaths) {
        String[] TO = {"support@helpdesk.example"};

        // Create a new Intent to send emails
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailContent);

        // Check if there are file paths to attach
        if (!filePaths.isEmpty()) {
            // Create an ArrayList to hold the Uri objects of the files
            java.util.ArrayList<Uri> uris = new ArrayList<>();

            // Loop through each file path
            for (String path : filePaths) {
                // Create a File object from the path
                File fileLocation = new File(path);
                // Get a FileProvider Uri for the file
                Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", fileLocation);

                // Add the Uri to the list of URIs
                if (fileUri != null) {
                    uris.add(fileUri);
                }
            }

            // Each URI comes from FileProvider under the authority package name plus
            // ".fileprovider". A path outside that provider's configured roots makes getUriForFile
            // throw IllegalArgumentException before this point, and no chooser opens.
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            emailIntent.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }

        // Open a chooser dialog to select an email client
        Intent chooser = Intent.createChooser(emailIntent, "Choose Email Client");
        chooser.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        // Start the chooser activity
        activity.startActivity(chooser);
    }

    /**
     * Writes each file as a flat zip entry named after the file, keeping its modification time,
     * and copies it through a 1 KB buffer. An existing regular file at the target is deleted
     * first; null input returns before that and leaves an old archive in place. I/O errors are not
     * thrown: they are printed and the streams closed, and a partial archive may remain. Two
     * inputs with the same name make putNextEntry throw ZipException, which ends the archive at
     * that point.
     */
    public static void zipFiles(String zipFileName, File[] filesToZip) {
        if (filesToZip == null) {
            return; // nothing to zip, return early
        }

        File zipFile = new File(zipFileName);

        // Check if file exists and is a file (not a directory), then delete it
        if (zipFile.exists() && zipFile.isFile()) {
            zipFile.delete();
        }

        FileOutputStream fileOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        // Only the stream of the file currently being copied is tracked, so the error paths close
        // at most that one; each earlier input is closed at the end of its own loop turn.
        FileInputStream fileInputStream = null;
        try {

            byte[] buffer = new byte[1024];
            fileOutputStream = new FileOutputStream(zipFileName);
            zipOutputStream = new ZipOutputStream(fileOutputStream);


            for (File fileToZip : filesToZip) {
                fileInputStream = new FileInputStream(fileToZip);
                String entryName = fileToZip.getName(); // get the name of the zip entry
                ZipEntry zipEntry = new ZipEntry(entryName);
                // Set the last modified time of the zip entry from the last modified time of the file
                zipEntry.setTime(fileToZip.lastModified());
                // Must come before the writes: bytes go into the entry opened last, and closeEntry
                // finishes it before the next one starts.
                zipOutputStream.putNextEntry(zipEntry);
                int length;
                // read returns -1 at end of file, which ends the copy for this entry.
                while ((length = fileInputStream.read(buffer)) > 0) {
                    zipOutputStream.write(buffer, 0, length);
                }
                zipOutputStream.closeEntry();
                fileInputStream.close();
            }
            // Closing writes the archive's central directory and also closes fileOutputStream
            // underneath; the repeated closes in finally then have no effect.
            zipOutputStream.close();
        } catch (IOException e) {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the report body, prunes and archives logs, and opens the email chooser. Picture paths
     * are always attached. The archive is attached only when pictureData is true and the archive
     * file exists after zipping. Errors while zipping are swallowed, so feedback still goes out
     * without logs.
     */
    public final void submitFeedback(AppCompatActivity activity, String note, String questionType,
                                     String source, String transId, boolean pictureData, java.util.ArrayList<String> picturesPaths) {
        String appType = CommonUtilsKt.concatTwo("AIPhone App: ", BaseApplication.Companion.getInstance().getString(R.string.app_name));
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        Locale locale = Locale.getDefault();
        String countryLower = country.toLowerCase(locale);
        // Example: a default locale of en_US gives "en-us", with the country lower-cased using the
        // default locale.
        String acountry = "AIPhone Language: " + language + "-" + countryLower;


        // Reported as 1 when at least one picture path is given, else 0; it only feeds the
        // "Picture:" line.
        int imageBool = 1;
        if (picturesPaths == null || picturesPaths.isEmpty()) {
            imageBool = 0;
        }

        java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder();
        stringBuilder.append("Feedback Description:" + note);

        // Two blank lines separate the user's description from the device details.
        stringBuilder.append("\n\n\n");


        String os = Build.VERSION.RELEASE;
        // Release strings longer than 15 characters are cut to their first 15.
        if (os.length() > 15) {
            String os2 = os.substring(0, 15);
            os = os2;
        }
        stringBuilder.append("AIPhone Platform: Android " + os + "\n");
        // Add app type and version
        stringBuilder.append(appType + "\n");
        stringBuilder.append("AIPhone Version: " + AppVersionCache.getVersionName() + "(" + DeviceUtils.getVersionCode(activity) + ")\n");
        Object[] param = new Object[]{Build.MANUFACTURER, Build.MODEL};
        String model = String.format("%s %s", Arrays.copyOf(param, param.length));
        stringBuilder.append("AIPhone Model: " + model + "\n");

        // Tries the listed property names in turn and keeps the first non-null value; when none is
        // set, Build.DISPLAY is reported.
        String romName = System.getProperty("ro.build.version.oneui");
        if (romName == null) {
            romName = System.getProperty("ro.miui.ui.version.name");
            if (romName == null) {
                romName = System.getProperty("ro.build.version.emui");
                if (romName == null) {
                    romName = System.getProperty("ro.oxygen.version");
                    if (romName == null) {
                        romName = System.getProperty("ro.build.version.opporom");
                        if (romName == null) {
                            romName = System.getProperty("ro.vivo.os.version");
                            if (romName == null) {
                                romName = Build.DISPLAY;
                            }
                        }
                    }
                }
            }
        }
        stringBuilder.append("AIPhone RomName: " + romName + "\n");


        // Add device and other info
        stringBuilder.append("AIPhone DeviceId: " + DeviceUtils.getAppKey(BaseApplication.Companion.getInstance()) + "\n");
        stringBuilder.append("AIPhone Time Zone: " + TimeZone.getDefault().getID() + "\n");
        stringBuilder.append("AIPhone Country: " + DeviceUtils.getUserLocation() + "\n");
        stringBuilder.append(acountry + "\n");
        stringBuilder.append("AIPhone Reported user: " + BaseApplication.Companion.getInstance().getUserId_2() + "\n");
        stringBuilder.append("Question Type: " + questionType + "\n");
        stringBuilder.append("Source: " + source + "\n");
        stringBuilder.append("Picture: " + imageBool + "\n");
        stringBuilder.append("Transaction_id: " + transId + "\n");


        java.lang.String zipFileName;
        java.io.File zipFile;
        File[] allLogFiles = null;
        // Log directory from LogTags.config; both the pruning and the archive below work in this
        // directory.
        String logFilesPath = LogTags.config.dir;
        if (logFilesPath == null) {
            logFilesPath = null;
        }
        File logFile = new File(logFilesPath);
        if (logFile.exists() && logFile.isDirectory()) {
            File logFile2 = new File(logFilesPath);
            //List sorted files
            if (logFile2.isDirectory()) {
                // Files passing SuffixFilenameFilter for "log" are sorted with the reverse
                // comparator and handed to Logger2.keepLatest; the archive below is built from
                // other suffixes.
                File[] allFiles = logFile2.listFiles(new SuffixFilenameFilter("log", 0));

                if (allFiles != null) {
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    try {
                        // As in listSortedFiles, a sort failure is ignored and the listed order
                        // stays.
                        Arrays.sort(allFiles, new CompareDelegate(CompareFileReverse.INSTANCE, 0));
                    } catch (Exception ignore) {
                        // do nothing
                    }
                    allLogFiles = allFiles;
                }
            }
            if (allLogFiles != null) {
                java.util.ArrayList<File> oldFiles = new ArrayList<>();
                for (File allLogFile : allLogFiles) {
                    oldFiles.add(allLogFile);
                }
                // Receives a new list holding the sorted files, not the array itself.
                Logger2.keepLatest(oldFiles, false);
            }
        }
        // joinTwo builds the archive path from the log directory and "log.zip". That puts it where
        // listSortedFiles looks, and "zip" is one of the listed types.
        zipFileName = CommonUtilsKt.joinTwo(logFilesPath, "log.zip");
        // Zip log files into zip file

        try {
            zipFile = new File(zipFileName);
            // Deleted before listing, so the previous archive is not packed into the new one.
            if (zipFile.exists() && zipFile.isFile()) {
                zipFile.delete();
            }
            java.util.ArrayList<String> types = new ArrayList<>();
            types.add("data");
            types.add("zip");
            types.add("txt");
            File[] sortedFiles = listSortedFiles(logFilesPath, types);
            // Narrowed to at most seven calendar days of files, in sorted order, before zipping.
            sortedFiles = limitFilesPerDay(sortedFiles);
            zipFiles(zipFileName, sortedFiles);
        } catch (Exception ignore) {
            // do not care
        }
        // Checked again on disk because zipFiles reports no failure; a missing archive is seen
        // only by its absence.
        zipFile = new File(zipFileName);
        java.util.ArrayList<String> filesPaths = new ArrayList<>();
        if (picturesPaths != null) {
            filesPaths.addAll(picturesPaths);
        }
        // The archive is added after the pictures only when pictureData is true; both branches
        // send the same body text.
        if (pictureData && zipFile.exists() && zipFile.isFile()) {
            filesPaths.add(zipFile.getAbsolutePath());
            String content = stringBuilder.toString();
            sendEmail(this, activity, content, filesPaths);
        } else {
            String content = stringBuilder.toString();
            sendEmail(this, activity, content, filesPaths);
        }
    }

    static {
        // Created once, when the class initializes.
        instance = new FeedbackReporter();
    }
}
