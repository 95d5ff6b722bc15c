/*
 * Wraps the dialog_live_people_list layout: a LinearLayout root holding an EditText and a
 * RecyclerView as final fields. inflate builds the tree, and bind finds both views by ID. The
 * holder is built only if neither view is missing.
 */
package com.dorranor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorranor.R;

public final class DialogLivePeopleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a view of an unrelated class under this ID makes bind throw
   * ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final EditText mEditSearchPeople;

  @NonNull
  public final RecyclerView mRecyclePeople;

  private DialogLivePeopleListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditSearchPeople, @NonNull RecyclerView mRecyclePeople) {
    this.rootView = rootView;
    this.mEditSearchPeople = mEditSearchPeople;
    this.mRecyclePeople = mRecyclePeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_people_list, parent, false);
    // parent must be non-null here; the view is added to it only after inflating detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePeopleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mEditSearchPeople is checked first, so if both IDs are absent the message names
    // mEditSearchPeople.
    missingId: {
      id = R.id.mEditSearchPeople;
      EditText mEditSearchPeople = rootView.findViewById(id);
      if (mEditSearchPeople == null) {
        break missingId;
      }

      id = R.id.mRecyclePeople;
      RecyclerView mRecyclePeople = rootView.findViewById(id);
      if (mRecyclePeople == null) {
        break missingId;
      }

      return new DialogLivePeopleListBinding((LinearLayout) rootView, mEditSearchPeople,
          mRecyclePeople);
    }
    // getResourceName gives the package:type/entry form of id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
