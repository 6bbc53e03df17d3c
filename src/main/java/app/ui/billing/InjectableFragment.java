/*
 * Base for ServerFragment and RemoveAdFragment: it builds one wrapped context per fragment and
 * injects dependencies the first time the fragment attaches. Both onAttach overloads build the
 * wrapper, if missing, before calling injectMembers. getContext and onGetLayoutInflater then hand
 * out wrappers that take this fragment as an argument instead of the raw host context. The variant
 * field picks which concrete subclass injectMembers casts to, so it must match the real subclass.
 */
package app.ui.billing;

import O4.f_2;
import O4.j;

import B3.b_2;

import K6.d_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;
import app.core.FragmentComponentImpl;
import app.data.ServerRepository;
import app.removead.RemoveAdFragmentInjector;
import app.removead.RemoveAdPresenter;

import com.example.tap2free.feature.removead.RemoveAdFragment;

/**
 * Proxy class that injects members on Fragment attach
 * and intercepts layout inflater requests to inject context.
 */
public abstract class InjectableFragment extends BaseFragment {

    /**
     * Created lazily from the base context and kept for the fragment's life; getContext returns
     * this same instance on every call.
     */
    public j componentContext;
    /**
     * Set by d_2.z when the wrapper is created; when true, getContext returns the wrapper even
     * after the base context becomes null.
     */
    public boolean alwaysWrapContext;

    /**
     * Guards injectMembers so that repeated attach calls, through either overload, inject only
     * once.
     */
    public boolean injected = false;

    // 0 for ServerFragment, any other value for RemoveAdFragment
    public final int variant;

    public InjectableFragment(int variant) {
        this.variant = variant;
    }

    @Override
    public void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                ensureComponent();
                injectMembers();
                break;
            default:
                super.onAttach(context);
                ensureRemoveAdComponent();
                injectMembers();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                // The condition holds only if no wrapper exists yet or f_2.b on the wrapper
                // returns this same activity; the message treats a second attach with another
                // activity as an error.
                b_2.h(componentContext == null || f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
                ensureComponent();
                injectMembers();
                break;
            default:
                super.onAttach(activity);
                b_2.h(componentContext == null || f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
                ensureRemoveAdComponent();
                injectMembers();
        }

    }

    @Override
    public final Context getContext() {
        switch (this.variant) {
            case 0:
                // Before any attach, with the flag still false, this returns null, as an
                // unattached fragment would.
                if (super.getContext() == null && !alwaysWrapContext) {
                    return null;
                }
                ensureComponent();
                return componentContext;
            default:
                if (super.getContext() == null && !alwaysWrapContext) {
                    return null;
                }
                ensureRemoveAdComponent();
                return componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        switch (this.variant) {
            case 0:
                // Both branches are identical: each call clones the inflater into a new j built
                // from the inflater and this fragment.
                return inflater.cloneInContext(new j(inflater, this));
            default:
                return inflater.cloneInContext(new j(inflater, this));
        }
    }

    public void ensureComponent() {
        // The null check makes later calls reuse the first wrapper and keeps the flag as it was
        // first computed.
        if (componentContext == null) {
            componentContext = new j(super.getContext(), this);
            alwaysWrapContext = d_2.z(super.getContext());
        }
    }

    /**
     * Same body as ensureComponent; the two variants differ only in injectMembers.
     */
    public void ensureRemoveAdComponent() {
        if (componentContext == null) {
            componentContext = new j(super.getContext(), this);
            alwaysWrapContext = d_2.z(super.getContext());
        }
    }

    @Override
    public final void injectMembers() {
        switch (this.variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    // The component is cast to the injector type matching the variant, and this to
                    // the concrete fragment, so a variant value not matching the subclass throws
                    // ClassCastException.
                    ServerFragmentInjector serverInjector = (ServerFragmentInjector) component();
                    ((ServerFragment) this).serverRepository =
                            (ServerRepository) ((FragmentComponentImpl) serverInjector).appComponent.serverRepositoryProvider.get();
                }
                break;
            default:
                if (!injected) {
                    injected = true;
                    RemoveAdFragmentInjector removeAdInjector = (RemoveAdFragmentInjector) component();
                    RemoveAdFragment fragment = (RemoveAdFragment) this;
                    FragmentComponentImpl componentImpl = (FragmentComponentImpl) removeAdInjector;
                    // RemoveAdFragment receives both its presenter and the server repository,
                    // while ServerFragment above receives only the repository.
                    fragment.presenter = (RemoveAdPresenter) componentImpl.removeAdPresenterProvider.get();
                    fragment.serverRepository = (ServerRepository) componentImpl.appComponent.serverRepositoryProvider.get();
                }
        }
    }

}
