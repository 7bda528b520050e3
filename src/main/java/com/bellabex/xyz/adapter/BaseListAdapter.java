package com.bellabex.xyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base adapter over a List that may be null; subclasses supply row views through createView.
 */
public abstract class BaseListAdapter<E> extends BaseAdapter {
  protected Context context;
  protected LayoutInflater inflater;
  protected List<E> items;

  public BaseListAdapter(Context paramContext) {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public BaseListAdapter(Context paramContext, List<E> paramList) {
    this(paramContext);
    this.items = paramList;
  }

  /**
   * Receives the recycled convertView, which may be null; implementations must inflate when it is
   * and reuse it otherwise.
   */
  protected abstract View createView(LayoutInflater paramLayoutInflater, int paramInt, View paramView, ViewGroup paramViewGroup);

  /**
   * Requires items to be set and the index in range, or the list call throws.
   */
  public E getItemAt(int paramInt) {
	  return this.items.get(paramInt);
  }

  public List<E> getItems() {
    return this.items;
  }

  public void setContext(Context paramContext) {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public void setItems(List<E> paramList) {
    this.items = paramList;
  }

  public List<E> getData() {
    return this.items;
  }

  public void setData(List<E> data) {
    this.items = data;
  }

  /**
   * Called when the list resumes: true re-reads the image preferences (see notifyChanged) so
   * images load the way the settings now say, then refreshes the rows.
   */
  public void setAutoLoad(boolean autoLoad) {
    notifyChanged(autoLoad);
  }

  /**
   * The flag is ignored here; subclasses use true to reload preferences before refreshing.
   */
  public void notifyChanged(boolean paramBoolean) {
    super.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the adapter can exist before data arrives.
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt) {
    // The id comes from hashCode, so equal items share an id.
    return this.items.get(paramInt).hashCode();
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    return createView(this.inflater, paramInt, paramView, paramViewGroup);
  }
}
