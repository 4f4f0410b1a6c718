/*
 * On click, shows a toast and highlights the Tablature button. It then releases the link and
 * lesson audio players, resets the Play button to white, and opens TablatureActivity with the
 * lesson number attached.
 */
package com.dalnevio.efolk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class TablatureButtonClickListener implements View.OnClickListener {
 TablatureButtonClickListener(lessonActivity parentActivity) {
  activity = parentActivity;
 }

 public void onClick(View view) {
  Toast tabToast = Toast.makeText(activity, "Tablature",
    Toast.LENGTH_SHORT);
  tabToast.show();
  activity.tablatureButton.setTextColor(Color.parseColor("#ca8d75"));
  if (activity.linkPlayer != null) {
   activity.linkPlayer.release();
  }
  activity.audioPlayer.release();
  activity.playButton.setTextColor(Color.WHITE);
  Intent tablatureIntent = new Intent(activity, TablatureActivity.class);
  Bundle tab_bundle = new Bundle();
  // With lessonNumber 3, for example, the extras carry the int 3 under the name "key".
  tab_bundle.putInt("key", activity.lessonNumber);
  tablatureIntent.putExtras(tab_bundle);
  activity.startActivity(tablatureIntent);

 }

 private final lessonActivity activity;
}
