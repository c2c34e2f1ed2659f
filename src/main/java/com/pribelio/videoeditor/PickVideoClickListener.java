/*
 * Handles the merge button by marking only the merge icon as selected and opening a chooser titled
 * Select Video for any video type. The picked video returns to MainActivity's activity result
 * under request code 105.
 */
package com.pribelio.videoeditor;

import android.content.Intent;
import android.view.View;

class PickVideoClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    PickVideoClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View arg0) {
        mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        // Merge is the one icon set to its selected drawable; the other nine are set to
        // unselected.
        mainActivity.mergeButton.setImageResource(R.drawable.merge_select);
        mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 105 is how MainActivity tells this result apart from the audio pick (106)
        // and the image pick (110).
        mainActivity.startActivityForResult(Intent.createChooser(intent, "Select Video"), 105);
    }
}
