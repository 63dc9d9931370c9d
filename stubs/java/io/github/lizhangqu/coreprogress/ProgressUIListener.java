// Stand-in for coreprogress (io.github.lizhangqu.coreprogress): hears the progress of a body on the
// main thread.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {
    public void onUIProgressStart(long totalBytes) {
    }

    /** percent 为 0-1，speed 为每毫秒字节数。 */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
