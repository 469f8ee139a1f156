package com.zenneto.nammametro.Utils;

import android.content.Context;
import android.util.Log;

import com.zenneto.nammametro.Activity.QrPassPurchaseActivity;

import java.io.File;
import java.io.IOException;

public final class ImageFileUtils {
    /**
     * Copies the file to files/Pictures/NewImages/temporary.<extension>, replacing any earlier
     * copy with that extension; every failure is only logged. renameTemporaryImage picks up only
     * temporary.jpg.
     */
    public static void copyImageToAppFiles(Context context, String filepath) {
        File fileToRead = new File(filepath);
        if (fileToRead.exists()) {

            // Get the file extension
            String fileName = fileToRead.getName();
            String fileExtension = null;
            // A name ending in a dot gives an empty extension, not null: "photo." is copied as
            // "temporary.", while ".nomedia" gives "nomedia".
            int lastDotIndex = fileName.lastIndexOf('.');
            if (lastDotIndex != -1) {
                fileExtension = fileName.substring(lastDotIndex + 1);
            }

            // If the file does not have an extension, log an error and return
            if (fileExtension == null) {
                Log.e("FileCopy", "File does not have an extension: " + filepath);
                return;
            }

            // Get the directory inside the app's files directory
            File appFilesDir = context.getFilesDir();
            File directory = new File(appFilesDir, "Pictures/NewImages");

            // Check if the directory exists, and if not, create it
            if (!directory.exists()) {
                if (!directory.mkdirs()) {
                    Log.e("FileCopy", "Failed to create directory: " + directory.getAbsolutePath());
                    return;
                }
            }

            // Create a new File object for the copied file with the new name
            String newFileName = "temporary" + "." + fileExtension;
            File newFile = new File(directory, newFileName);

            // Check if the file already exists and delete it if it does
            if (newFile.exists()) {
                // An existing copy that cannot be deleted stops the copy here.
                if (!newFile.delete()) {
                    Log.e("FileCopy", "Failed to delete existing file: " + newFile.getAbsolutePath());
                    return;
                }
            }

            try {
                java.nio.file.Path source = fileToRead.toPath();
                java.nio.file.Path target = newFile.toPath();
                // java.nio.file needs Android API level 26 or higher.
                java.nio.file.Files.copy(source, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                Log.d("FileCopy", "File copied and renamed successfully to: " + newFile.getAbsolutePath());
                String absolutePath = newFile.getAbsolutePath();
            } catch (IOException e) {
                Log.e("FileCopy", "Failed to copy and rename file: " + filepath, e);
            }
        } else {
            Log.e("FileCopy", "File does not exist: " + filepath);
        }
    }

    /**
     * transactionId is used as the whole file name with no extension added, so a file saved by
     * renameTemporaryImage needs ".jpg" in the argument. Returns null when the file is missing.
     */
    public static File getImageFile(QrPassPurchaseActivity activity, String transactionId) {
        // Get the absolute directory path
        String imagesDir = activity.getFilesDir().getAbsolutePath() + "/Pictures/NewImages/";

        // Construct the file path from the given file name
        String imageFileName = transactionId;
        File imageFile = new File(imagesDir, imageFileName);

        // Check if the file exists
        if (imageFile.exists()) {
            return imageFile;
        } else {
            Log.e("GetImageFile", "Image file does not exist: " + imageFile.getAbsolutePath());
            return null;
        }
    }

    /**
     * Renames temporary.jpg to <transactionId>.jpg; the extension is always "jpg" because it comes
     * from the fixed temporary name.
     */
    public static void renameTemporaryImage(QrPassPurchaseActivity activity, String transactionId) {
        // Get the absolute directory path
        String imagesDir = activity.getFilesDir().getAbsolutePath() + "/Pictures/NewImages/";

        // Construct the file path with the temporary name
        String temporaryFileName = "temporary.jpg";
        File temporaryFile = new File(imagesDir, temporaryFileName);

        // Check if the temporary file exists
        if (temporaryFile.exists()) {
            // Get the file extension
            String fileName = temporaryFile.getName();
            String fileExtension = null;
            int lastDotIndex = fileName.lastIndexOf('.');
            if (lastDotIndex != -1) {
                fileExtension = fileName.substring(lastDotIndex + 1);
            }

            // Construct the new file name with the transaction ID and the correct extension
            String newFileName = transactionId + "." + fileExtension;
            File newFile = new File(imagesDir, newFileName);

            // Check if the new file already exists and delete it if it does
            if (newFile.exists()) {
                if (!newFile.delete()) {
                    Log.e("GetImageFile", "Failed to delete existing file with the same transaction ID: " + newFile.getAbsolutePath());
                    return;
                }
            }

            // Rename the temporary file to the new file name
            if (temporaryFile.renameTo(newFile)) {
                Log.d("GetImageFile", "Image file renamed successfully to: " + newFile.getAbsolutePath());
            } else {
                Log.e("GetImageFile", "Failed to rename image file to: " + newFile.getAbsolutePath());
            }
        } else {
            Log.e("GetImageFile", "Image file does not exist: " + temporaryFile.getAbsolutePath());
        }
    }
}
