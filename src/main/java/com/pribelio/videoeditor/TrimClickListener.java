/*
 * Gives the cropping button its selected icon and resets the other nine tool icons. It then opens
 * the trim activity, passing the current video path as extra "name" and deleteInput as "chk".
 */
package com.pribelio.videoeditor;

import android.content.Intent;
import android.view.View;

class TrimClickListener implements View.OnClickListener {

    final MainActivity activity;

    TrimClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        activity.croppingButton.setImageResource(R.drawable.cropping_select);
        activity.trimButton.setImageResource(R.drawable.trim_unselect);
        activity.splitButton.setImageResource(R.drawable.split_unselect);
        activity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        activity.mergeButton.setImageResource(R.drawable.merge_unselect);
        activity.muteButton.setImageResource(R.drawable.mute_unselect);
        activity.filterButton.setImageResource(R.drawable.filter_unselect);
        activity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        activity.addTextButton.setImageResource(R.drawable.add_text_unselect);
        // The receiving activity reads these extras by key, so the key strings must stay in step
        // with it.
        Intent intent=new Intent(activity, trim.class);
        intent.putExtra("name",activity.videoPath);
        intent.putExtra("chk",activity.deleteInput);
        activity.startActivity(intent);

    }

}
