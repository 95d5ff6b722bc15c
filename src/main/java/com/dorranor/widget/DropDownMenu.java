/*
 * Hosts a dim mask and a container for a list of fragments, and shows one fragment at a time as a
 * drop-down panel. setDropDownMenu must run before any switch: it stores the fragment list and
 * FragmentManager and inserts the mask at child index 0 and the panel container at index 1, both
 * hidden. switchMenu opens the panel at a position, hiding the previous fragment and adding or
 * showing the new one in a single transaction. Choosing the open position again, or tapping the
 * mask, calls closeMenu. current_tab_position is -1 while closed, and the listener is told of each
 * open and close.
 */
package com.dorranor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorranor.R;
import com.dorranor.base.BaseFragment;

import java.util.List;

public class DropDownMenu extends FrameLayout {


    //父控件
    private FrameLayout popupMenuViews;
    //遮罩
    private View maskView;

    /**
     * Used both as the panel container's ID and as the container ID in fragmentTransaction.add;
     * change it with setPopupMenuViewsId before setDropDownMenu, because setId runs there.
     */
    private int popupMenuViewsId = R.id.drop_down_fragment;
    /**
     * -1 while the panel is closed; otherwise the index of the shown fragment.
     */
    private int current_tab_position = -1;

    private BaseFragment currentFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private List<BaseFragment> popupViewList;
    private OnDropDownMenuListener closeMenuListener;
    /**
     * ARGB black with alpha 0x40, i.e. 64 of 255 or about 25% opacity.
     */
    private int maskColor = 0x40000000;

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Full width, height from content, set for every constructor because the others chain into
        // this one.
        setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setPopupMenuViewsId(int viewsId) {
        popupMenuViewsId = viewsId;
    }

    /**
     * 添加下拉的弹窗
     */
    public void setDropDownMenu(List<BaseFragment> popupViews, FragmentManager fm) {

        if (popupViews == null)
            return;
        popupViewList = popupViews;
        fragmentManager = fm;
        fragmentTransaction = fragmentManager.beginTransaction();


        //添加遮罩层
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(v -> closeMenu(true));
        // Index 0 puts the mask under everything else; tapping it closes the menu and reports
        // true.
        addView(maskView, 0);
        maskView.setVisibility(GONE);


        //添加弹出视图
        if (null != getChildAt(1)) {
            removeViewAt(1);
        }
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setId(popupMenuViewsId);
        popupMenuViews.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        popupMenuViews.setVisibility(GONE);
        // The empty listener makes the panel clickable, so taps on it are consumed and do not
        // reach the mask below.
        popupMenuViews.setOnClickListener(v -> {

        });
        addView(popupMenuViews, 1);
    }

    public void setOnDropDownMenuListener(OnDropDownMenuListener lsn) {
        closeMenuListener = lsn;
    }

    /**
     * 关闭弹窗
     */
    public void closeMenu(boolean ifClick) {
        // Only acts while open, so repeated calls change nothing and notify the listener once.
        if (current_tab_position != -1) {
            //关闭弹窗
            popupMenuViews.setVisibility(GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            //关闭遮罩
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
            if (null != closeMenuListener) {
                // On close the listener receives the caller's ifClick flag; on open it always
                // receives true.
                closeMenuListener.onChangeShowMenu(ifClick);
            }
        }
    }

    public boolean isShowing() {
        return current_tab_position != -1;
    }

    public BaseFragment getCurrentMenuFragment() {
        return currentFragment;
    }

    /**
     * Finds the first fragment whose class is exactly cls (a subclass does not match). If none
     * matches, tempIdx ends at the list size and popupViewList.get in switchMenu(int) throws.
     */
    public void switchMenu(Class cls) {
        if (null != popupViewList) {
            int tempIdx = 0;
            for (BaseFragment o : popupViewList)
                if (o.getClass() != cls)
                    tempIdx++;
                else
                    break;
            switchMenu(tempIdx);
        }
    }

    /**
     * 切换弹窗
     */
    public void switchMenu(int tabPosition) {
        // Asking for the already open position toggles the panel closed.
        if (current_tab_position == tabPosition) {
            closeMenu(true);
        } else {
            //打开弹窗
            popupMenuViews.setVisibility(VISIBLE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            //打开遮罩
            maskView.setVisibility(VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));

            // Set before the fragment swap, so isShowing is true even when popupViewList is null.
            current_tab_position = tabPosition;
            if (null != popupViewList) {
                if (null != closeMenuListener) {
                    closeMenuListener.onChangeShowMenu(true);
                }
                // A new transaction is begun each time because a committed transaction cannot be
                // committed again.
                fragmentTransaction = fragmentManager.beginTransaction();
                if (null != currentFragment) {
                    fragmentTransaction.hide(currentFragment);
                }
                BaseFragment fragment = popupViewList.get(tabPosition);
                // The first show adds the fragment to the container; later shows reuse the added
                // instance and call onHiddenChanged(false) on it directly before show.
                if (!fragment.isAdded()) {
                    fragmentTransaction.add(popupMenuViewsId, fragment);
                } else {
                    fragment.onHiddenChanged(false);
                }
                // commitAllowingStateLoss still commits after the activity has saved its state, at
                // the cost of the change possibly being lost if that state is restored.
                fragmentTransaction.show(fragment).commitAllowingStateLoss();
                currentFragment = fragment;
            }

        }

    }

    /**
     * isShow is true on open; on close it is the ifClick value passed to closeMenu.
     */
    public interface OnDropDownMenuListener {
        void onChangeShowMenu(boolean isShow);
    }
}
