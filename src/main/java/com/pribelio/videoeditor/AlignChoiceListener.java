/*
 * Turns the chosen row of the alignment dialog into a setdar filter string on the main activity,
 * applies that filter, then closes the dialog.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class AlignChoiceListener implements DialogInterface.OnClickListener {

    final AlignClickListener owner;

    AlignChoiceListener(AlignClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows 0, 1 and 2 match the labels 16:9, 1:1 and 9:16; any other index keeps the previous
        // filter, which is still applied.
        if (which==0){
            owner.activity.videoFilter="setdar=16/9";
        }else if (which==1){
            owner.activity.videoFilter="setdar=1:1";
        }else if (which==2){
            owner.activity.videoFilter="setdar=9/16";
        }
        owner.activity.applyVideoFilter();
        dialog.dismiss();
    }

}
