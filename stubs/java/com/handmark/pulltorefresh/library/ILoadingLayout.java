// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): the loading header/footer
// as the app sees it.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
