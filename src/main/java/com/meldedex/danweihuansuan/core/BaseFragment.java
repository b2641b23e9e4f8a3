/*
 * Skeleton that every page extends. onCreateView asks the subclass for its binding and returns the
 * binding's root, then onViewCreated runs initTitleBar before initViews, so setup code finds the
 * bar already in place. findViewById and getRootView search that root, and openNewPage and
 * popToBack move through the fragment back stack.
 */
package com.meldedex.danweihuansuan.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Base of every page. The page's view is its binding's root; once it exists the title bar is
 * added, then the widgets are set up. Pages are stacked in the activity's content view, so back
 * pops one page.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    /**
     * Null until onCreateView runs, so getRootView and findViewById throw NullPointerException
     * before then.
     */
    protected T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The return value is not used here; the subclass adds the bar itself.
        initTitleBar();
        initViews();
    }

    /**
     * Adds the page's title bar to its root, or returns null for a page without one.
     */
    protected abstract TitleBar initTitleBar();

    @NonNull
    protected abstract T createViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews();

    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * The name given in the page's @Page annotation.
     */
    public String getPageTitle() {
        Page page = getClass().getAnnotation(Page.class);
        return page == null ? "" : page.name();
    }

    public <V extends View> V findViewById(int id) {
        return getRootView().findViewById(id);
    }

    public void openNewPage(Class<? extends Fragment> pageClass) {
        Fragment page;
        try {
            // The page class needs a public no-argument constructor; any other class ends in the
            // IllegalArgumentException below.
            page = pageClass.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalArgumentException("Cannot open page " + pageClass.getName(), e);
        }
        // replace swaps out the current page and addToBackStack records the swap, so popToBack or
        // the back key brings the previous page back.
        requireFragmentManager().beginTransaction()
                .replace(android.R.id.content, page)
                .addToBackStack(null)
                .commit();
    }

    public void popToBack() {
        // popBackStack is asynchronous, so the previous page returns only once the manager runs
        // the pop.
        requireFragmentManager().popBackStack();
    }
}
