package com.dalnevio.efolk;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class VideoDownloadTask extends AsyncTask {
 VideoDownloadTask(lessonActivity parentActivity) {
  activity = parentActivity;
 }

 protected String downloadFile(String[] urls) {
  // running turns false once the task is cancelled, so a cancelled task skips the download.
  if (running) {

   String videofile = "vid"+activity.lessonNumber+".m4v";
   File sdDir = Environment.getExternalStorageDirectory();
   int count;
   File dir = new File(sdDir.getAbsolutePath()+ File.separator + "DalneVio" + File.separator + "EFolk");
   // Creates DalneVio/EFolk and any missing parents before the output file is opened.
   if (!dir.exists()) dir.mkdirs();
   String file = sdDir.getAbsolutePath()+ File.separator + "DalneVio" + File.separator + "EFolk"  + File.separator + videofile;
   InputStream input = null;
   OutputStream output = null;
   try {

    URL url = new URL(urls[0]);
    URLConnection connection = url.openConnection();
    connection.connect();

    // Length can be -1 when the server does not send it; then no percentage is sent.
    int lengthOfFile = connection.getContentLength();


    input = new BufferedInputStream(connection.getInputStream());
    output = new FileOutputStream(file);

    byte data[] = new byte[1024];


    long total = 0;

    while ((count = input.read(data)) != -1) { 
     total += count;

     // Percentage sent as a string, e.g. 512000 of 1024000 bytes gives "50".
     if (lengthOfFile > 0) publishProgress(new String[]{""+(int)((total*100)/lengthOfFile)});

     output.write(data, 0, count);
    }


    output.flush();
    output.close();
    input.close();
   } catch (Exception e) {
    // A failed download closes its streams and leaves no partial file, so the next click fetches it again.
    try {
     if (output != null) output.close();
     if (input != null) input.close();
    } catch (Exception closeFailure) {}
    new File(file).delete();
    return e.toString();
   }
  }
  return null;
 }

 protected void showDownloadResult(String result) {
  activity.dismissDialog(lessonActivity.DIALOG_DOWNLOAD_PROGRESS);
  activity.videoButton.setTextColor(Color.WHITE);
  // A result is the failure of the download: the user is told and no video opens.
  if (result != null) {
   Toast.makeText(activity, "Download failed ...", Toast.LENGTH_LONG).show();
   return;
  }
  Intent svideo = new Intent(activity, Video.class);
  activity.startActivity(svideo);
 }

 protected void updateProgress(String[] progress) {
  activity.progressDialog.setProgress(Integer.parseInt(progress[0]));
 }

 /**
  * Raw AsyncTask signatures delegate to the typed helpers through casts.
  */
 protected Object doInBackground(Object[] params) {
  return downloadFile((String[])params);
 }

 protected void onCancelled() {
  running = false;
 }

 protected void onPostExecute(Object result) {
  showDownloadResult((String)result);
 }

 protected void onPreExecute() {
  super.onPreExecute();
  activity.showDialog(lessonActivity.DIALOG_DOWNLOAD_PROGRESS);
 }

 protected void onProgressUpdate(Object[] values) {
  updateProgress((String[])values);
 }

 private boolean running = true;
 final lessonActivity activity;
}
