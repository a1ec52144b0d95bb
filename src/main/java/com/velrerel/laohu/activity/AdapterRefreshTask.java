package com.velrerel.laohu.activity;

import android.os.Message;

import com.velrerel.laohu.utils.Bimp;

class AdapterRefreshTask implements Runnable {
        final PhotoGridAdapter adapter;

        AdapterRefreshTask(PhotoGridAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            // Steps Bimp.max up to the selected count and sends message 1 on each step, plus once
            // more once max reaches it. For example, max 2 with size 4 sends three messages.
            while (true) {
                if (Bimp.max >= Bimp.tempSelectBitmap.size()) {
                    Message message = new Message();
                    message.what = 1;
                    adapter.handler.sendMessage(message);
                    break;
                } else {
                    Bimp.max++;
                    Message message = new Message();
                    message.what = 1;
                    adapter.handler.sendMessage(message);
                }
            }
        }
    }
