/*
 * Hosts the three sign-in steps in a navigation host whose graph is built in code rather than from
 * XML. onCreate applies the saved language, finds the host and installs the graph from buildGraph,
 * which opens on the mobile step. Fragments move between steps by action id through the public
 * navController. The OTP step pops back to the mobile step for both of its exits, so the back
 * stack never holds more than one earlier step.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

/**
 * Sign-in screen (also known to the code as VerifyMobileActivity). It hosts the steps mobile number
 * -> OTP -> user details in a navigation host; the graph is built here with the action ids the
 * fragments navigate by.
 */
public class RegisterScreen extends AppCompatActivity {

    /**
     * Null until onCreate has set the graph, so load_Otp_Blank must not run before then.
     */
    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the inflated layout and UiTexts use the saved language.
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_register_screen);
        // The layout must contain a NavHostFragment with this id, or the next line fails.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_register);
        navController = host.getNavController();
        // setGraph also navigates to the start destination, so the mobile step is shown at once.
        navController.setGraph(buildGraph(navController.getNavigatorProvider()));
    }

    /** MobileNoFragment -> EnterOtpFragment -> UserDetailFragment, with the back action to the start. */
    public static NavGraph buildGraph(NavigatorProvider provider) {
        NavGraph graph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
        graph.setId(R.id.nav_graph_register);
        FragmentNavigator fragments = provider.getNavigator(FragmentNavigator.class);

        FragmentNavigator.Destination mobile = fragments.createDestination();
        mobile.setId(R.id.MobileNoFragment);
        mobile.setClassName(MobileNoVerifyFragment.class.getName());
        // This action has no NavOptions, so the mobile step stays on the back stack and back from
        // the OTP step returns to it.
        mobile.putAction(R.id.action_MobileNoFragment_to_EnterOtpFragment, new NavAction(R.id.EnterOtpFragment));

        FragmentNavigator.Destination otp = fragments.createDestination();
        otp.setId(R.id.EnterOtpFragment);
        otp.setClassName(EnterOtpFragment.class.getName());
        // popUpTo with inclusive true removes the mobile entry and everything above it before
        // pushing a new mobile step, so the stack holds one mobile entry instead of mobile, OTP,
        // mobile.
        otp.putAction(R.id.action_EnterOtpFragment_to_MobileNoFragment, new NavAction(R.id.MobileNoFragment,
                new NavOptions.Builder().setPopUpTo(R.id.MobileNoFragment, true).build()));
        // With the same pop, the details step is the only entry left, so back from it leaves the
        // activity instead of returning to the OTP step.
        otp.putAction(R.id.action_EnterOtpFragment_to_UserDetailFragment, new NavAction(R.id.UserDetailFragment,
                new NavOptions.Builder().setPopUpTo(R.id.MobileNoFragment, true).build()));

        // No actions: leaving this step is done by RegisterUserRunnable, which starts HomeScreen.
        FragmentNavigator.Destination details = fragments.createDestination();
        details.setId(R.id.UserDetailFragment);
        details.setClassName(UserDetailsFragment.class.getName());

        graph.addDestination(mobile);
        graph.addDestination(otp);
        graph.addDestination(details);
        // Set after the destinations are added, and it must name one of them.
        graph.setStartDestination(R.id.MobileNoFragment);
        return graph;
    }

    /** Called once the OTP was sent: opens the empty OTP step. */
    public void load_Otp_Blank() {
        // The action is looked up on the current destination and then on the graph, which has no
        // actions, so this works only while the mobile step is current.
        navController.navigate(R.id.action_MobileNoFragment_to_EnterOtpFragment);
    }
}
