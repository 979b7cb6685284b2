/*
 * Product-activation screen built from tabs in a ViewPager: a key tab always comes first, a PIN
 * tab follows when AppConfig allows it, and a purchase tab follows when buying is allowed and the
 * user's country check passes. T & C is always last. When buying is allowed and the country check
 * fails, a buy button is shown instead of the purchase tab; in every other case its container is
 * hidden. A BillingController exists only when buying is allowed, and onDestroy tears down its
 * client connection.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenvotro.nicev.RoundButton;
import com.google.android.material.tabs.TabLayout;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.UserTable;

import unnamed.AppConfig;
import unnamed.BillingController;
import unnamed.BillingConnection;
import unnamed.FragmentHolder;
import unnamed.IntentUtil;
import unnamed.LicenseActivationFragment;
import unnamed.PayOptionsFragment;
import unnamed.PinFragment;
import unnamed.Strings;
import unnamed.SubscriptionListener;
import unnamed.TabPagerAdapter;
import unnamed.TermsFragment;
import unnamed.sg;

public class ProActActivity extends IntentUtil {
    
    public RoundButton buyButton;
    
    public View buyButtonContainer;
    
    public ViewPager viewPager;
    
    public BillingController purchaseController;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_product_activation);
        
        setToolbarTitle("Product Activation");
        
        viewPager = findViewById(R.id.viewpager);
        buyButton = findViewById(R.id.buy_button);
        buyButtonContainer = findViewById(R.id.buy_button_container);
        
        ViewPager viewPager = this.viewPager;
        
        viewPager.addOnPageChangeListener(new SubscriptionListener(0x11) );
        
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager() );
        
        // Tabs appear in the order they are added, so the key tab is always at index 0.
        tabPagerAdapter.addFragment(new LicenseActivationFragment(), "Key");
            
        if (AppConfig.allowPin) {
        
            PinFragment fragment = new PinFragment();
            
            tabPagerAdapter.addFragment(fragment, "PIN");
            }
            
        // This condition and the next differ only in the negated country check, so at most one of
        // them runs and at most one BillingController is created.
        if (AppConfig.allowBuy && UserTable.getInstance().isCountryNigeriaOrEmpty()) {
            
            purchaseController = new BillingController(this);
            tabPagerAdapter.addFragment(new PayOptionsFragment(), "Buy Activation Key");
            }
            
        if (AppConfig.allowBuy && !UserTable.getInstance().isCountryNigeriaOrEmpty()) {
        
            purchaseController = new BillingController(this);
            
            buyButton.setIcon(Strings.getTintedDrawable(this, R.drawable.ic_payment, -1) );
            buyButton.setFillColor(getResources().getColor(R.color.darkColorAccent) );
            buyButton.setRadiusRelativeSize(0.5f);
            buyButton.setIconGravity(3);
            buyButton.setText("Buy Activation Key");
            
            buyButton.setOnClickListener(new FragmentHolder(this, 0x0) );
            }
        
        else {
            
            buyButtonContainer.setVisibility(View.GONE);
            } 
            
        tabPagerAdapter.addFragment(new TermsFragment(), "T & C");
        viewPager.setAdapter(tabPagerAdapter);
        
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(this.viewPager);
        }
    
    @Override
    public final void onDestroy() {
        
        BillingController purchaseController = this.purchaseController;
        
        // Both null checks are needed: the controller exists only when buying is allowed, and the
        // client is set to null after teardown, so a second pass skips the cleanup.
        if (purchaseController != null && purchaseController.billingClient != null){
            purchaseController.dismissDialog(); 
            ((sg) ((BillingConnection) purchaseController.billingClient).client).b();
            
            purchaseController.billingClient = null;
            }
        
        super.onDestroy();
        }
    
    @Override
    public final String getScreenName() { 
    
        return "proact";
        }
        
    }
