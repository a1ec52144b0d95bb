/*
 * Timer task that, each time it runs, sends message 8 to MainActivity's handler, so the work
 * happens on the handler's thread rather than the timer's.
 */
package com.velrerel.laohu.activity;

import java.util.TimerTask;

class TimerTickTask extends TimerTask
{
  final MainActivity activity;

  TimerTickTask(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public void run()
  {
    this.activity.handler.sendEmptyMessage(8);
  }
}
