package com.lannebex.aeris.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;

/**
 * Provides a FrameLayout container for our AerisMapView, AnimationView, and 
 * maps overlay view containers so we can easily inflate a view structure with
 * all of the components correctly positioned to one another.
 */
public class AerisMapContainerView extends FrameLayout {
	
	/**
	 * Instance of the Aeris Maps MapView live context for easy reference between the various views
	 */
	AerisMapView m_aerisMapView;
	
	/**
	 * Instance of the AnimationView for easy reference between the various views
	 */
	AnimationView m_animationView;
	
	/**
	 * Default Constructor
	 * 
	 * @param context
	 */
	public AerisMapContainerView(Context context) {
		// This constructor inflates nothing, so both getters return null and no map or animation
		// view is wired up.
		super(context);
	}

	/**
	 * Creates and initializes an instance of AerisMapView to be used when instantiating
	 * this view class xmlns format. 
	 * 
	 * @param context
	 * @param attrs
	 */
	public AerisMapContainerView(Context context, AttributeSet attrs) {
		// Only this constructor inflates the layout and links the views; the Bundle overloads
		// delegate here, so layout inflation happens once per instance.
		super(context, attrs);

		// inflate this XML layout
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated children to this FrameLayout, which findViewById
		// below relies on.
		layoutInflater.inflate(R.layout.view_aerismapcontainerview, this, true);
		
		// get references to the AerisMapView and AnimationView controls initialized in the inflated XML 
		m_aerisMapView = (AerisMapView)this.findViewById(R.id.aerisMapView);
		// Both finds assume the inflated layout defines these ids with these types; a missing id
		// yields null and the setter call below throws, a wrong type throws on the cast.
		m_animationView = (AnimationView)this.findViewById(R.id.animationView);
		
		// provide a reference to our AnimationView object to our AerisMapView for correct initialization
		m_aerisMapView.setAnimationContainer(m_animationView);
		
		// provide a reference to our inflated MapView
		m_aerisMapView.setGoogleMapView((MapView)this.findViewById(R.id.mvGoogleMapView));
	}
	
	/**
	 * Creates and initializes an instance of AerisMapView
	 * 
	 * @param context
	 * @param attrs
	 * @param savedInstanceState
	 * @param mapType
	 */
	public AerisMapContainerView(Context context, AttributeSet attrs, Bundle savedInstanceState, AerisMapView.AerisMapType mapType) {
		// The mapType argument is ignored; the result matches the two-argument constructor.
		this(context, attrs, savedInstanceState);
	}
	
	/**
	 * Initializes this view
	 * 
	 * @param context
	 * @param attrs
	 * @param savedInstanceState
	 */
	public AerisMapContainerView(Context context, AttributeSet attrs, Bundle savedInstanceState) {
		// The savedInstanceState is ignored here and not passed to the MapView, so any state
		// restore must happen elsewhere.
		this(context, attrs);
	}
	
	/**
	 * Returns a reference to the instance of AerisMapView being managed by an instance of this class
	 * 
	 * @return a reference to the instance of AerisMapView being managed by an instance of this class
	 */
	public AerisMapView getAerisMapView() {
		return m_aerisMapView;
	}
	
	/**
	 * Returns a reference to the instance of AnimationView being managed by an instance of this class
	 * 
	 * @return a reference to the instance of AnimationView being managed by an instance of this class
	 */
	public AnimationView getAnimationView() {
		return m_animationView;
	}
}
