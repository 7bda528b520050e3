/*
 * Base for list adapters backed by a List held by reference. It counts, looks up and ids rows from
 * that list; getView passes the stored inflater to the subclass's createView, which builds each
 * row.
 */
package com.bellabex.xyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<E> extends BaseAdapter {
  protected Context context;
  protected LayoutInflater inflater;
  protected List<E> items;

  public BaseListAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public BaseListAdapter(Context context, List<E> items) {
    this(context);
    this.items = items;
  }

  protected abstract View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent);

  public E getItemAt(int position) {
	  return this.items.get(position);
  }

  public List<E> getItems() {
    return this.items;
  }

  /**
   * Replaces the inflater too, so later rows inflate against the new context.
   */
  public void setContext(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public void setItems(List<E> items) {
    this.items = items;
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
   * The flag is ignored here and rows are only redrawn; FoundAdapter, NewsAdapter and PostAdapter
   * override this to reload their preferences when it is true.
   */
  public void notifyChanged(boolean reloadPreferences) {
    super.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so no rows show before data is set.
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids come from the item's hashCode, so equal items share an id, and a null item throws
    // NullPointerException.
    return this.items.get(position).hashCode();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return createView(this.inflater, position, convertView, parent);
  }
}
