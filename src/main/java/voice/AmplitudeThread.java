/*
 * Polling thread that, every 200 ms while running is set, reads the peak amplitude from the
 * button's n recorder and converts it to decibels. It then sends one of five levels, 0 to 4,
 * through B.sendEmptyMessage.
 */
package voice;

import ai.braw.libchatinput.record.RecordVoiceButton;

public final class AmplitudeThread extends Thread {
    public final RecordVoiceButton button;
    /**
     * Volatile, so a stop requested from another thread is seen at the next loop check.
     */
    public volatile boolean running = true;

    public AmplitudeThread(RecordVoiceButton t) {
        super();
        button = t;
    }

    @Override
    public void run() {
        while (running) {
            try {
                AmplitudeThread.sleep(2 * 100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Checked after each sleep, so the thread ends once the recorder is gone or running
            // was cleared while it slept.
            if (button.n == null || !running) break;
            try {
                //当线程运行时
                int maxAmplitude = button.n.getMaxAmplitude();
                if (maxAmplitude != 0) {
                    //得到音量，并计算分贝，
                    int decibels = (int) (Math.log(maxAmplitude) * 10.0 / Math.log(10.0));
                    // Levels step every 6 dB: a peak of 1000 gives 10*log10(1000) = 30, which
                    // falls in 26 to 31 and sends level 2.
                    if (decibels < 20) {
                        button.B.sendEmptyMessage(0);
                    } else if (decibels < 26) {
                        button.B.sendEmptyMessage(1);
                    } else if (decibels < 32) {
                        button.B.sendEmptyMessage(2);
                    } else if (decibels < 38) {
                        button.B.sendEmptyMessage(3);
                    } else {
                        button.B.sendEmptyMessage(4);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
