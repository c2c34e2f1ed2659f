/*
 * Moves the video at the activity's videoPath into a VideoEditor folder on external storage under
 * a timestamped name. On success it shows the new path, opens Home and finishes the activity; on
 * failure it only prints a message.
 */
package com.pribelio.videoeditor;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

//Save the video from the original location to the new location
class SaveVideoClickListener implements View.OnClickListener {

    final MainActivity activity;

    SaveVideoClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless a path is set and outputCheck equals 1.
        if(activity.videoPath != null && activity.outputCheck == 1){
            // The result of mkdirs is not checked, so a missing folder only shows up as a failed
            // rename.
            new File(Environment.getExternalStorageDirectory().toString()+ "/VideoEditor").mkdirs();

            // The millisecond timestamp prefix gives each save its own name.
            String fileName = System.currentTimeMillis() + "_videoEditor.mp4";
            String outputFile = Environment.getExternalStorageDirectory().toString() + "/VideoEditor/" + fileName;
            File fileFrom = new File(activity.videoPath);
            File fileTo = new File(outputFile);
            if (fileFrom.renameTo(fileTo)) {
                fileFrom.delete();
                Toast.makeText(activity.getApplicationContext(),"File saved in " + outputFile, Toast.LENGTH_LONG).show();
                activity.startActivity(new Intent(activity, Home.class));
                activity.finish();
            } else {
                System.out.println("Failed to move the file");
            }
        }
    }
}
