// Stand-in for MagicIndicator 1.6.0 (hackware1993), which no registry here serves.
// Written from the app's calls, not from the library's source.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator drives; implementations are Views. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
