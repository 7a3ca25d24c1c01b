// Library internals the obfuscator merged into UpdateDownloadedListener; kept out of the build.
import snackbar.SnackbarActionClickListener;

            /**
             * The action button is the action view of the snackbar's first child.
             */
            Button childAt = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            /**
             * Null and empty text both hide the button and clear its click listener, and hasAction
             * records which branch ran.
             */
            if (!TextUtils.isEmpty(text)) {
                snackbar.hasAction = true;
                childAt.setVisibility(View.VISIBLE);
                childAt.setText(text);
                childAt.setOnClickListener(new SnackbarActionClickListener(snackbar, 0, listener));
            } else {
                childAt.setVisibility(View.GONE);
                childAt.setOnClickListener(null);
                snackbar.hasAction = false;
            }
