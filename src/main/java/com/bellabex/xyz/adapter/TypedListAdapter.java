/*
 * Base list adapter that reports two view types, giving position 0 its own recycle pool so a view
 * built for the first row is never handed to another row. Counting, lookup and ids all come from a
 * list held by reference, and the subclass's createView builds each row.
 */
package com.bellabex.xyz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.TreeSet;

public abstract class TypedListAdapter<E> extends BaseAdapter
{
  private TreeSet seenTypes = new TreeSet();
  protected Context context;
  protected LayoutInflater inflater;
  protected List<E> items;

  public TypedListAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public TypedListAdapter(Context context, List<E> items)
  {
    this(context);
    this.items = items;
  }

  protected abstract View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent);

  public E getItemAt(int position)
  {
    return this.items.get(position);
  }

  public List<E> getItems()
  {
    return this.items;
  }

  public void setItems(List<E> items)
  {
    this.items = items;
  }

  @Override
  public int getCount()
  {
    int count = 0;
    // A null list counts as zero rows.
    if (this.items != null)
      count = this.items.size();
    return count;
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Equal items share an id; a null item throws NullPointerException.
    return this.items.get(position).hashCode();
  }

  // The first row uses its own view type
  @Override
  public int getItemViewType(int position)
  {
    return position == 0 ? 1 : 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return createView(this.inflater, position, convertView, parent);
  }

  @Override
  public int getViewTypeCount()
  {
    // Must exceed every value getItemViewType returns, which are 0 and 1.
    return 2;
  }
}
