package com.quatelor.live.ui.base.adapter;

/**
 * The name some lists use for {@link EmptyListAdapter}: no items, until the real adapter comes.
 */
public class EmptyAdapter extends EmptyListAdapter {
}
