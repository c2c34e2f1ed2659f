/*
 * Resets all ten editing-tool buttons on the main screen to their unselected icons when the
 * alignment dialog is cancelled. This undoes the aspect-button highlight set by
 * AlignClickListener, and it reaches the buttons through that listener's activity field.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class AlignCancelListener implements DialogInterface.OnCancelListener {

    final AlignClickListener owner;

    AlignCancelListener(AlignClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel comes from the back key or an outside touch, because the builder is cancelable;
        // picking a row dismisses instead, so this does not run then.
        owner.activity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        owner.activity.croppingButton.setImageResource(R.drawable.crop_unselect);
        owner.activity.trimButton.setImageResource(R.drawable.trim_unselect);
        owner.activity.splitButton.setImageResource(R.drawable.split_unselect);
        owner.activity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        owner.activity.mergeButton.setImageResource(R.drawable.merge_unselect);
        owner.activity.muteButton.setImageResource(R.drawable.mute_unselect);
        owner.activity.filterButton.setImageResource(R.drawable.filter_unselect);
        owner.activity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        owner.activity.addTextButton.setImageResource(R.drawable.add_text_unselect);
    }

}
