/*
 * Shows dialog content inside a bottom sheet. Every setContentView variant goes through
 * createContentContainer, which inflates the sheet layout once through ensureBottomSheet, puts the
 * content in the sheet, wires the outside-touch view and the sheet's delegate and touch listener,
 * and returns the container that is passed to the base dialog. The cancelable flag is copied into
 * the sheet behavior's hideable setting when the sheet is inflated and again on each later change.
 * onCreate sizes the window and makes the status bar transparent, onAttachedToWindow decides
 * whether views fit the system windows, and onStart brings a hidden sheet back to collapsed.
 */
package messaging.ui;

import callbacks.IndexedCallback;
import compat.ViewAccess;
import compat.ViewHelper;
import dialogs.BaseDialog;
import screen.IndexedClickListener;
import sheet.SheetCallback;
import sheet.SheetContentListener;
import sheet.SheetDelegate;
import sheet.SheetTouchListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import zendesk.classic.messaging.R;

public final class MediaPickerDialog extends BaseDialog
{
	public static final int DEFAULT_THEME;
	public SheetContentListener contentListener;
	public SheetCallback bottomSheetCallback;
	public boolean edgeToEdge;
	public FrameLayout bottomSheet;
	public FrameLayout container;
	public CoordinatorLayout coordinator;
	public BottomSheetBehavior behavior;
	/**
	 * Starts true in the constructor; it is copied into the behavior's hideable flag, so a sheet
	 * that cannot be cancelled cannot be swiped away either.
	 */
	public boolean cancelable;
	public boolean canceledOnTouchOutside;
	/**
	 * Records that setCanceledOnTouchOutside has been called at least once, whatever value it was
	 * given.
	 */
	public boolean canceledOnTouchOutsideSet;

	static
	{
		DEFAULT_THEME = 0;
	}

	@Override
	public final void cancel()
	{
		// Inflates the sheet first if no content was ever set, so the sheet views and behavior
		// exist before the base cancel runs.
		if(behavior == null)
			ensureBottomSheet();

		super.cancel();
	}

	// Inflates the sheet layout once and attaches the behavior to the sheet view.
	public final void ensureBottomSheet()
	{
		// The null check makes inflation happen once per dialog; later calls reuse the same
		// container, sheet and behavior.
		if(container == null)
		{
			container = (FrameLayout)View.inflate(getContext(), R.layout.sheet_dialog, null);
            coordinator = container.findViewById(R.id.coordinator);
			bottomSheet = container.findViewById(R.id.sheet);
			behavior = BottomSheetBehavior.from(bottomSheet);
			// The contains check keeps the callback from being registered twice on a behavior that
			// already has it.
			if(!behavior.callbacks.contains(bottomSheetCallback))
				behavior.callbacks.add(bottomSheetCallback);

			behavior.setHideable(cancelable);
		}
	}

	public final FrameLayout createContentContainer(View view, int i, ViewGroup.LayoutParams e)
	{
		ensureBottomSheet();
		// The coordinator is looked up again from the container into a local, and that local
		// serves as the inflation parent and as the place to find the outside-touch view.
		CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);

		// A layout resource is inflated only when no view was passed, with the coordinator as
		// parent for layout params but without attaching to it.
		if(i != 0 && view == null)
			view = getLayoutInflater().inflate(i, coordinator, false);

		if(edgeToEdge)
		{
            IndexedCallback insetsCallback = new IndexedCallback(this, 9);
            ViewHelper.setListener(bottomSheet, insetsCallback);
        }

		// Clearing the sheet makes a second setContentView replace the earlier content instead of
		// stacking on it.
		bottomSheet.removeAllViews();

		if(e == null)
            bottomSheet.addView(view);
        else
            bottomSheet.addView(view, e);

		// A tap on the area outside the sheet goes to an IndexedClickListener of kind 6.
		coordinator.findViewById(R.id.touch_outside).setOnClickListener(new IndexedClickListener(this, 6));
		ViewAccess.setDelegate(bottomSheet, new SheetDelegate(this, 0));
		bottomSheet.setOnTouchListener(new SheetTouchListener(0));

		return container;
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		Window window = getWindow();

		if(window != null)
		{
			boolean b = false;

			// For example, with edge-to-edge on and a navigation bar color of alpha 128, b is
			// true: both views stop fitting system windows and the decor view lays out behind the
			// navigation bar. At alpha 255, or with edge-to-edge off, the views keep fitting
			// system windows.
			if(edgeToEdge && Color.alpha(window.getNavigationBarColor()) < 255)
				b = true;

			if(container != null)
				container.setFitsSystemWindows(!b);

			if(coordinator != null)
				coordinator.setFitsSystemWindows(!b);
			if(b)
			{
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		Window window = this.getWindow();

		if(window != null)
		{
			window.setStatusBarColor(Color.TRANSPARENT);
			// The status bar color set above only takes effect while the window draws system bar
			// backgrounds; a match-parent layout lets the sheet sit at the bottom of the full
			// screen.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		// A sheet left hidden is collapsed when the dialog starts again.
		if(behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN)
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}

	@Override
	public void setCancelable(boolean b)
	{
		super.setCancelable(b);
		// Acts only on a real change; if the sheet is not inflated yet, ensureBottomSheet applies
		// the new value later.
		if(cancelable != b)
		{
			cancelable = b;
			if(behavior != null)
				behavior.setHideable(b);
		}
	}

	@Override
	public void setCanceledOnTouchOutside(boolean b)
	{
		super.setCanceledOnTouchOutside(b);

		// Turning outside-touch cancelling on also marks the dialog cancelable; turning it off
		// leaves cancelable as it was.
		if(b && !cancelable)
			cancelable = true;

		canceledOnTouchOutside = b;
		canceledOnTouchOutsideSet = true;
	}

	@Override
	public void setContentView(int i)
	{
		super.setContentView(createContentContainer(null, i, null));
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(createContentContainer(view, 0, null));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams e)
	{
		super.setContentView(createContentContainer(view, 0, e));
	}

	public MediaPickerDialog(ContextThemeWrapper contextThemeWrapper, int i)
	{
		super(contextThemeWrapper, i);
		cancelable = true;
		// The callback is created here, before any call to ensureBottomSheet, so it is never null
		// when the behavior registers it.
		bottomSheetCallback = new SheetCallback(this);
	}
}
