/*
 * Binds the views of the events screen layout, whose root is a FrameLayout. inflate builds the
 * tree, and bind resolves the connection include, the empty-state holder, the progress bar and the
 * list by id, storing each in a final public field. A missing view ends bind with an exception
 * naming that id instead of giving a partial binding.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

/**
 * Holds onto the xml layout components.
 */
public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included connection layout, built from the view found under
   * R.id.connection.
   */
  @NonNull
  public final ConnectionFailedBinding connection;

  @NonNull
  public final LinearLayout emptyEventsHolder;

  @NonNull
  public final ProgressBar eventsPb;

  @NonNull
  public final RecyclerView eventsRv;

  private FragmentEventsBinding(@NonNull FrameLayout rootView,
      @NonNull ConnectionFailedBinding connection, @NonNull LinearLayout emptyEventsHolder,
      @NonNull ProgressBar eventsPb, @NonNull RecyclerView eventsRv) {
    this.rootView = rootView;
    this.connection = connection;
    this.emptyEventsHolder = emptyEventsHolder;
    this.eventsPb = eventsPb;
    this.eventsRv = eventsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported,
    // and for a missing include that is connection; a break leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.connection;
      View connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }
      ConnectionFailedBinding binding_connection = ConnectionFailedBinding.bind(connection);

      id = R.id.empty_events_holder;
      LinearLayout emptyEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyEventsHolder == null) {
        break missingId;
      }

      id = R.id.events_pb;
      ProgressBar eventsPb = ViewBindings.findChildViewById(rootView, id);
      if (eventsPb == null) {
        break missingId;
      }

      id = R.id.events_rv;
      RecyclerView eventsRv = ViewBindings.findChildViewById(rootView, id);
      if (eventsRv == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new FragmentEventsBinding((FrameLayout) rootView, binding_connection,
          emptyEventsHolder, eventsPb, eventsRv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
