/*
 * Handles the add-audio button by marking only the add-audio icon as selected, resetting
 * MainActivity.trimStartIndex to 0 and opening a system picker for any audio type. The chosen file
 * comes back to MainActivity's activity result with request code 106.
 */
package com.pribelio.videoeditor;

import android.content.Intent;
import android.view.View;

class PickAudioClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    PickAudioClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View arg0) {
        mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_select);
        mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
        // trimStartIndex is cleared before the picker starts, so it is already 0 when the result
        // arrives.
        mainActivity.trimStartIndex = 0;
        Intent i = new Intent();
        i.setType("audio/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        mainActivity.startActivityForResult(i, 106);
    }
}
