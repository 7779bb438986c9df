/*
 * Reacts to page changes by type: type 0 ignores scrolling and only touches its EmoticonsFuncView
 * on selection, while any other type forwards scrolling to a PagerIndicator and ignores selection.
 */
package app.chatinput2;

import ai.braw.libchatinput.emoji.widget.EmoticonsFuncView;

import app.indicator.PagerIndicator;

import app.guide.PageChangeListener;
public final class ChatInputScrollListener implements PageChangeListener {
  // Selects which behaviour this shared listener class performs.
  public final int type;
  public final Object target;
  
  public ChatInputScrollListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onPageScrolled(int position, float offset) {
    switch (this.type) {
      case 0:
        break;
      default:
        ((PagerIndicator)this.target).onScroll(offset, position);
        break;
    }
  }

  @Override
  public final void onPageScrollStateChanged(int state) {}

  @Override
  public final void onPageSelected(int position) {
    switch (this.type) {
      case 0:
        {
          ((EmoticonsFuncView)this.target).getClass();
          return;
        }
      default:
        return;
    }
  }
}
