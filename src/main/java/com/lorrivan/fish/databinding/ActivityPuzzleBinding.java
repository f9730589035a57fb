/*
 * Binds the views of the activity_puzzle layout to typed final fields, so callers reach each child
 * without repeated ID lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or hands an already inflated root straight to bind. bind
 * looks up every required child by resource ID in a fixed order and builds the instance only when
 * all lookups succeed. The first missing view stops the search and raises a NullPointerException
 * naming that ID. Every field is final and set once by the private constructor, and getRoot
 * returns the ConstraintLayout that the layout was inflated into.
 */
package com.lorrivan.fish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.lorrivan.fish.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * Instances can only come from bind, because the constructor is private, so every object of this
 * type has all 48 public view fields filled.
 */
public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Both this AdView and the BannerAdView below are required children, so bind fails if the layout
   * lacks either of them.
   */
  @NonNull
  public final AdView adView;

  /**
   * Filled from R.id.banner_view; IDs written with underscores map to camel-case field names, as
   * view_timer does for viewTimer.
   */
  @NonNull
  public final BannerAdView bannerView;

  @NonNull
  public final ImageView btHelp;

  @NonNull
  public final ImageView btRefresh;

  @NonNull
  public final ImageView btRefresh2;

  /**
   * btShare and goList are typed ImageButton while the other bt and go fields are ImageView, so
   * each field type has to match the class used for that ID in the layout.
   */
  @NonNull
  public final ImageButton btShare;

  @NonNull
  public final ImageView btStar;

  @NonNull
  public final ImageView btStar2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final ConstraintLayout cprng;

  @NonNull
  public final ImageView goBk;

  @NonNull
  public final ImageButton goList;

  @NonNull
  public final ImageView imageStars;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linerControl;

  /**
   * First of the 25 ImageView fields pimg1 to pimg25; they are declared and looked up in text
   * order of their names, so pimg10 to pimg19 come between pimg1 and pimg2.
   */
  @NonNull
  public final ImageView pimg1;

  @NonNull
  public final ImageView pimg10;

  @NonNull
  public final ImageView pimg11;

  @NonNull
  public final ImageView pimg12;

  @NonNull
  public final ImageView pimg13;

  @NonNull
  public final ImageView pimg14;

  @NonNull
  public final ImageView pimg15;

  @NonNull
  public final ImageView pimg16;

  @NonNull
  public final ImageView pimg17;

  @NonNull
  public final ImageView pimg18;

  @NonNull
  public final ImageView pimg19;

  @NonNull
  public final ImageView pimg2;

  @NonNull
  public final ImageView pimg20;

  @NonNull
  public final ImageView pimg21;

  @NonNull
  public final ImageView pimg22;

  @NonNull
  public final ImageView pimg23;

  @NonNull
  public final ImageView pimg24;

  @NonNull
  public final ImageView pimg25;

  @NonNull
  public final ImageView pimg3;

  @NonNull
  public final ImageView pimg4;

  @NonNull
  public final ImageView pimg5;

  @NonNull
  public final ImageView pimg6;

  @NonNull
  public final ImageView pimg7;

  @NonNull
  public final ImageView pimg8;

  @NonNull
  public final ImageView pimg9;

  @NonNull
  public final ConstraintLayout popUp;

  @NonNull
  public final TextView textRezTime;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView timeline1;

  @NonNull
  public final ImageView timeline2;

  /**
   * Filled from R.id.view_timer, the last ID that bind checks.
   */
  @NonNull
  public final TextView viewTimer;

  /**
   * Stores each argument as given with no null check of its own; non-null values are guaranteed
   * only because bind returns early with an exception before calling this whenever a lookup yields
   * null.
   */
  private ActivityPuzzleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AdView adView, @NonNull BannerAdView bannerView, @NonNull ImageView btHelp,
      @NonNull ImageView btRefresh, @NonNull ImageView btRefresh2, @NonNull ImageButton btShare,
      @NonNull ImageView btStar, @NonNull ImageView btStar2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout controls,
      @NonNull ConstraintLayout cprng, @NonNull ImageView goBk, @NonNull ImageButton goList,
      @NonNull ImageView imageStars, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linerControl, @NonNull ImageView pimg1, @NonNull ImageView pimg10,
      @NonNull ImageView pimg11, @NonNull ImageView pimg12, @NonNull ImageView pimg13,
      @NonNull ImageView pimg14, @NonNull ImageView pimg15, @NonNull ImageView pimg16,
      @NonNull ImageView pimg17, @NonNull ImageView pimg18, @NonNull ImageView pimg19,
      @NonNull ImageView pimg2, @NonNull ImageView pimg20, @NonNull ImageView pimg21,
      @NonNull ImageView pimg22, @NonNull ImageView pimg23, @NonNull ImageView pimg24,
      @NonNull ImageView pimg25, @NonNull ImageView pimg3, @NonNull ImageView pimg4,
      @NonNull ImageView pimg5, @NonNull ImageView pimg6, @NonNull ImageView pimg7,
      @NonNull ImageView pimg8, @NonNull ImageView pimg9, @NonNull ConstraintLayout popUp,
      @NonNull TextView textRezTime, @NonNull TextView textView2, @NonNull ImageView timeline1,
      @NonNull ImageView timeline2, @NonNull TextView viewTimer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.bannerView = bannerView;
    this.btHelp = btHelp;
    this.btRefresh = btRefresh;
    this.btRefresh2 = btRefresh2;
    this.btShare = btShare;
    this.btStar = btStar;
    this.btStar2 = btStar2;
    this.constraintLayout2 = constraintLayout2;
    this.controls = controls;
    this.cprng = cprng;
    this.goBk = goBk;
    this.goList = goList;
    this.imageStars = imageStars;
    this.linearLayout = linearLayout;
    this.linerControl = linerControl;
    this.pimg1 = pimg1;
    this.pimg10 = pimg10;
    this.pimg11 = pimg11;
    this.pimg12 = pimg12;
    this.pimg13 = pimg13;
    this.pimg14 = pimg14;
    this.pimg15 = pimg15;
    this.pimg16 = pimg16;
    this.pimg17 = pimg17;
    this.pimg18 = pimg18;
    this.pimg19 = pimg19;
    this.pimg2 = pimg2;
    this.pimg20 = pimg20;
    this.pimg21 = pimg21;
    this.pimg22 = pimg22;
    this.pimg23 = pimg23;
    this.pimg24 = pimg24;
    this.pimg25 = pimg25;
    this.pimg3 = pimg3;
    this.pimg4 = pimg4;
    this.pimg5 = pimg5;
    this.pimg6 = pimg6;
    this.pimg7 = pimg7;
    this.pimg8 = pimg8;
    this.pimg9 = pimg9;
    this.popUp = popUp;
    this.textRezTime = textRezTime;
    this.textView2 = textView2;
    this.timeline1 = timeline1;
    this.timeline2 = timeline2;
    this.viewTimer = viewTimer;
  }

  /**
   * Returns the same view object that bind received, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root then has no parent to take layout parameters
   * from and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root; when it is false, parent may be null and is only used to shape the root's layout
   * parameters.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards; with true, LayoutInflater would return
    // the parent rather than the inflated root, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required child is missing, the exception is
    // thrown while the root is already attached to parent.
    return bind(root);
  }

  /**
   * Example: if the layout lacked btShare, the lookups for adLayout, adView, banner_view, btHelp,
   * btRefresh and btRefresh2 would succeed, id would be left holding R.id.btShare, and the thrown
   * message would end with that ID's resource name.
   */
  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // The labelled block exists only so that a break can skip construction and land on the throw
    // below; its normal exit is the return statement, so the code after the block runs only on a
    // miss.
    missingId: {
      id = R.id.adLayout;
      // The generic result is cast to the local variable's type at this assignment, so a view that
      // has the right ID but a different class throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerAdView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btHelp;
      ImageView btHelp = ViewBindings.findChildViewById(rootView, id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.btRefresh;
      ImageView btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.btRefresh2;
      ImageView btRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh2 == null) {
        break missingId;
      }

      id = R.id.btShare;
      ImageButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.btStar;
      ImageView btStar = ViewBindings.findChildViewById(rootView, id);
      if (btStar == null) {
        break missingId;
      }

      id = R.id.btStar2;
      ImageView btStar2 = ViewBindings.findChildViewById(rootView, id);
      if (btStar2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.controls;
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.cprng;
      ConstraintLayout cprng = ViewBindings.findChildViewById(rootView, id);
      if (cprng == null) {
        break missingId;
      }

      id = R.id.goBk;
      ImageView goBk = ViewBindings.findChildViewById(rootView, id);
      if (goBk == null) {
        break missingId;
      }

      id = R.id.goList;
      ImageButton goList = ViewBindings.findChildViewById(rootView, id);
      if (goList == null) {
        break missingId;
      }

      id = R.id.imageStars;
      ImageView imageStars = ViewBindings.findChildViewById(rootView, id);
      if (imageStars == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linerControl;
      LinearLayout linerControl = ViewBindings.findChildViewById(rootView, id);
      if (linerControl == null) {
        break missingId;
      }

      // The pimg lookups run in the same text order as the field declarations, so among them the
      // first reported miss is the lowest name in that order, not the lowest number.
      id = R.id.pimg1;
      ImageView pimg1 = ViewBindings.findChildViewById(rootView, id);
      if (pimg1 == null) {
        break missingId;
      }

      id = R.id.pimg10;
      ImageView pimg10 = ViewBindings.findChildViewById(rootView, id);
      if (pimg10 == null) {
        break missingId;
      }

      id = R.id.pimg11;
      ImageView pimg11 = ViewBindings.findChildViewById(rootView, id);
      if (pimg11 == null) {
        break missingId;
      }

      id = R.id.pimg12;
      ImageView pimg12 = ViewBindings.findChildViewById(rootView, id);
      if (pimg12 == null) {
        break missingId;
      }

      id = R.id.pimg13;
      ImageView pimg13 = ViewBindings.findChildViewById(rootView, id);
      if (pimg13 == null) {
        break missingId;
      }

      id = R.id.pimg14;
      ImageView pimg14 = ViewBindings.findChildViewById(rootView, id);
      if (pimg14 == null) {
        break missingId;
      }

      id = R.id.pimg15;
      ImageView pimg15 = ViewBindings.findChildViewById(rootView, id);
      if (pimg15 == null) {
        break missingId;
      }

      id = R.id.pimg16;
      ImageView pimg16 = ViewBindings.findChildViewById(rootView, id);
      if (pimg16 == null) {
        break missingId;
      }

      id = R.id.pimg17;
      ImageView pimg17 = ViewBindings.findChildViewById(rootView, id);
      if (pimg17 == null) {
        break missingId;
      }

      id = R.id.pimg18;
      ImageView pimg18 = ViewBindings.findChildViewById(rootView, id);
      if (pimg18 == null) {
        break missingId;
      }

      id = R.id.pimg19;
      ImageView pimg19 = ViewBindings.findChildViewById(rootView, id);
      if (pimg19 == null) {
        break missingId;
      }

      id = R.id.pimg2;
      ImageView pimg2 = ViewBindings.findChildViewById(rootView, id);
      if (pimg2 == null) {
        break missingId;
      }

      id = R.id.pimg20;
      ImageView pimg20 = ViewBindings.findChildViewById(rootView, id);
      if (pimg20 == null) {
        break missingId;
      }

      id = R.id.pimg21;
      ImageView pimg21 = ViewBindings.findChildViewById(rootView, id);
      if (pimg21 == null) {
        break missingId;
      }

      id = R.id.pimg22;
      ImageView pimg22 = ViewBindings.findChildViewById(rootView, id);
      if (pimg22 == null) {
        break missingId;
      }

      id = R.id.pimg23;
      ImageView pimg23 = ViewBindings.findChildViewById(rootView, id);
      if (pimg23 == null) {
        break missingId;
      }

      id = R.id.pimg24;
      ImageView pimg24 = ViewBindings.findChildViewById(rootView, id);
      if (pimg24 == null) {
        break missingId;
      }

      id = R.id.pimg25;
      ImageView pimg25 = ViewBindings.findChildViewById(rootView, id);
      if (pimg25 == null) {
        break missingId;
      }

      id = R.id.pimg3;
      ImageView pimg3 = ViewBindings.findChildViewById(rootView, id);
      if (pimg3 == null) {
        break missingId;
      }

      id = R.id.pimg4;
      ImageView pimg4 = ViewBindings.findChildViewById(rootView, id);
      if (pimg4 == null) {
        break missingId;
      }

      id = R.id.pimg5;
      ImageView pimg5 = ViewBindings.findChildViewById(rootView, id);
      if (pimg5 == null) {
        break missingId;
      }

      id = R.id.pimg6;
      ImageView pimg6 = ViewBindings.findChildViewById(rootView, id);
      if (pimg6 == null) {
        break missingId;
      }

      id = R.id.pimg7;
      ImageView pimg7 = ViewBindings.findChildViewById(rootView, id);
      if (pimg7 == null) {
        break missingId;
      }

      id = R.id.pimg8;
      ImageView pimg8 = ViewBindings.findChildViewById(rootView, id);
      if (pimg8 == null) {
        break missingId;
      }

      id = R.id.pimg9;
      ImageView pimg9 = ViewBindings.findChildViewById(rootView, id);
      if (pimg9 == null) {
        break missingId;
      }

      id = R.id.popUp;
      ConstraintLayout popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      id = R.id.textRezTime;
      TextView textRezTime = ViewBindings.findChildViewById(rootView, id);
      if (textRezTime == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timeline1;
      ImageView timeline1 = ViewBindings.findChildViewById(rootView, id);
      if (timeline1 == null) {
        break missingId;
      }

      id = R.id.timeline2;
      ImageView timeline2 = ViewBindings.findChildViewById(rootView, id);
      if (timeline2 == null) {
        break missingId;
      }

      id = R.id.view_timer;
      TextView viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded, so a root of
      // another class fails here with ClassCastException instead of being reported as a missing
      // view.
      return new ActivityPuzzleBinding((ConstraintLayout) rootView, adLayout, adView, bannerView,
          btHelp, btRefresh, btRefresh2, btShare, btStar, btStar2, constraintLayout2, controls,
          cprng, goBk, goList, imageStars, linearLayout, linerControl, pimg1, pimg10, pimg11, pimg12,
          pimg13, pimg14, pimg15, pimg16, pimg17, pimg18, pimg19, pimg2, pimg20, pimg21, pimg22,
          pimg23, pimg24, pimg25, pimg3, pimg4, pimg5, pimg6, pimg7, pimg8, pimg9, popUp,
          textRezTime, textView2, timeline1, timeline2, viewTimer);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // shows which layout entry is absent; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the non-null contract of the fields: a view that is needed but
    // absent is reported as a null that the binding refuses to store.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
