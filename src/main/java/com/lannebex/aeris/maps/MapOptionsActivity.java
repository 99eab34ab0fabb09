package com.lannebex.aeris.maps;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannebex.aeris.communication.AerisEngine;
import com.lannebex.aeris.model.AerisPermissions;
import com.lannebex.aeris.tiles.AerisAmp;
import com.lannebex.aeris.tiles.AerisAmpGetLayersTask;
import com.lannebex.aeris.tiles.AerisAmpLayer;
import com.lannebex.aeris.tiles.AerisAmpLayerView;
import com.lannebex.aeris.tiles.AerisAmpOnGetLayersTaskCompleted;
import com.lannebex.aeris.tiles.AerisOverlay;
import com.lannebex.aeris.tiles.AerisPointData;
import com.lannebex.aeris.tiles.AerisPolygonData;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen for editing AerisMapOptions: AMP layers and modifiers, point and polygon overlays,
 * map type and animation. Every control writes straight into m_options, which is saved only when
 * back is pressed.
 */
public abstract class MapOptionsActivity extends Activity implements RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
		AdapterView.OnItemSelectedListener 
{
	AerisMapOptions m_options = null;
	RadioGroup m_pointDataGroup;
	RadioGroup m_polygonGroup;
	RadioGroup m_mapOptionsGroup;
	LinearLayout m_ampLayerGroup;
	LinearLayout m_animationGroup;	
	/**
	 * Highest seek bar step for speed; steps 0..2 map to 1000, 500 and 250 ms.
	 */
	int m_animationSpeedProgressBarMax = 2;	
	/**
	 * Highest seek bar step for interval; steps 0..3 map to 900, 1800, 2700 and 3600 seconds.
	 */
	int m_animationIntervalProgressBarMax =3;		
	private List<String> m_pointData;
	private List<String> m_polygonData;
	SeekBar m_animationSpeedSeekbar;
	SeekBar m_animationIntervalSeekbar;
	Spinner m_animStartTime = null;
	Spinner m_animStopTime  = null;

	/**
	 * Default onCreate for Map Options activity
	 * This is called by an activity that extends this class.
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// set layout
		setContentView(R.layout.activity_map_options);
		// dark background
		this.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#252525"));
		// find the views
		m_ampLayerGroup = (LinearLayout) findViewById(R.id.llMapOptionsAmpLayers);
		m_pointDataGroup =(RadioGroup) findViewById(R.id.optMapOptionsPointData);
		m_polygonGroup = (RadioGroup) findViewById(R.id.optMapOptionsPolygonData);
		m_mapOptionsGroup = (RadioGroup) findViewById(R.id.optMapOptionsMapType);
		m_animationGroup = (LinearLayout) findViewById(R.id.llMapOptionsAnimationContainer);
		AerisEngine engine = AerisEngine.getInstance();
		String clientId = engine.getClientId();
		String clientSecret = engine.getClientSecret();
		m_options = new AerisMapOptions();
		AerisAmp amp = new AerisAmp(clientId, clientSecret);
		m_options.setAerisAMP(amp);
		AerisAmpGetLayersTask task = new AerisAmpGetLayersTask(new GetLayersTaskCallback(), amp);
		
		try
		{
			// Runs the layer task in the background; its callback builds the layer checkboxes and
			// radio buttons once it finishes. Any failure to start it is swallowed, leaving the AMP
			// and radio sections empty while the screen still opens.
			task.execute();
		}
		catch(Exception ex)
		{
		}	
		
		// Retrieve the applications map options preferences
		m_options.getMapPreferences(getBaseContext());
		
		///////////////////////////////////////////////
		///
		///  Animation
		///
		///////////////////////////////////////////////

		m_animationSpeedSeekbar = (SeekBar) findViewById(R.id.sbMapOptionsAnimationSpeed);
		
		m_animationIntervalSeekbar = (SeekBar) findViewById(R.id.sbMapOptionsAnimationInterval);
		
		m_animStartTime = (Spinner) findViewById(R.id.spinnerAnimationStartTime);		
		// Order must match the start offset cases in onItemSelected and
		// setupAnimationTimeControls; index 1 is 7200 seconds.
		String startOffsetLabels[] = { "Now", "-2 hours", "-4 hours", "-12 hours", "-24 hours" };
		ArrayAdapter<String> startOffsetAdapter = new ArrayAdapter<String>(this,R.layout.aeris_spinner_item, startOffsetLabels);
		m_animStartTime.setAdapter(startOffsetAdapter);
		
		m_animStopTime = (Spinner) findViewById(R.id.spinnerAnimationStopTime);		
		// Order must match the stop offset cases; offsets are stored as positive seconds for both
		// spinners, e.g. "+4 hours" is 14400.
		String stopOffsetLabels[] = { "Now", "+2 hours", "+4 hours", "+12 hours", "+24 hours" };
		ArrayAdapter<String> stopOffsetAdapter = new ArrayAdapter<String>(this,R.layout.aeris_spinner_item, stopOffsetLabels);
		m_animStopTime.setAdapter(stopOffsetAdapter);		
		
		// Listeners are attached here; the radio groups are populated and checked later by the
		// layer task callback.
		setupListeners();
		
		// The superclass onCreate runs last, after the layout is built and wired; the layer and
		// radio sections are filled in when the layer task completes.
		super.onCreate(savedInstanceState);
	}

	private void setupListeners()
	{
		m_pointDataGroup.setOnCheckedChangeListener(this);
		m_polygonGroup.setOnCheckedChangeListener(this);
		m_mapOptionsGroup.setOnCheckedChangeListener(this);
		// Section label click listeners toggle their containers
		findViewById(R.id.txtMapOptionsAmpLayers).setOnClickListener(this);
		findViewById(R.id.txtMapOptionsPointLabel).setOnClickListener(this);
		findViewById(R.id.txtMapOptionsPolygonLabel).setOnClickListener(this);
		findViewById(R.id.txtMapOptionsMapTypeLabel).setOnClickListener(this);
		findViewById(R.id.txtMapOptionsAnimationLabel).setOnClickListener(this);
		
		m_animationSpeedSeekbar.setOnSeekBarChangeListener(this);
		m_animationIntervalSeekbar.setOnSeekBarChangeListener(this);
		
		m_animStartTime.setOnItemSelectedListener(this);
		m_animStopTime.setOnItemSelectedListener(this);
	}
	
	/**
	 * Adds the radio buttons
	 * @param permissions the user's permissions
	 */
	private void addRadioButtons(AerisPermissions permissions)
	{
		// The name lists are kept in fields because onCheckedChanged maps a radio button's child
		// index back to a name; the list order must equal the order buttons are added.
		m_pointData = getPointList(permissions);
		setupList(m_pointData, R.id.optMapOptionsPointData, m_pointDataGroup);
		m_polygonData = getPolyList(permissions);
		setupList(m_polygonData, R.id.optMapOptionsPolygonData, m_polygonGroup);
	}

	/**
	 * Init the views
	 */
	private void initViews()
	{
		// Radio buttons are only checked when the list had more than one entry; a single-entry
		// list is hidden and left unchecked.
		if(m_options != null)
		{
			setupChecksOnList(m_pointData, m_pointDataGroup, m_options.getPointData());
			setupChecksOnList(m_polygonData, m_polygonGroup, m_options.getPolygonData());
			// Setup radio buttons for Map Type
			if(m_options.getMapType() == GoogleMap.MAP_TYPE_NONE)
				setCheckedAtIndex(0, m_mapOptionsGroup);
			else if(m_options.getMapType() == GoogleMap.MAP_TYPE_NORMAL)
				setCheckedAtIndex(1, m_mapOptionsGroup);
			else if(m_options.getMapType() == GoogleMap.MAP_TYPE_SATELLITE)
				setCheckedAtIndex(2, m_mapOptionsGroup);
			else if(m_options.getMapType() == GoogleMap.MAP_TYPE_HYBRID)
				setCheckedAtIndex(3, m_mapOptionsGroup);

			/// setup animation controls
	
			// speed
			m_animationSpeedSeekbar.setMax(m_animationSpeedProgressBarMax);
			// Speed is stored in milliseconds despite the method name; a value other than 250, 500
			// or 1000 falls back to step 0, which also rewrites the option to 1000.
			setupAnimationSpeedControlsFromSeconds((int)m_options.getAnimationSpeed());
			
			// interval
			m_animationIntervalSeekbar.setMax(m_animationIntervalProgressBarMax);
			// An interval other than the four known values falls back to step 0 and rewrites the
			// option to 900 seconds.
			setupAnimationIntervalControlsFromSeconds(m_options.getAnimationInterval());
			
			// start stop
			setupAnimationTimeControls(m_options.getAnimationStartOffset(), m_options.getAnimationStopOffset());
		}
	}
	
	/**
	 * Checks the radio button matching the overlay, or the first one
	 * @param list
	 * @param rg
	 * @param overlay
	 */
	private void setupChecksOnList(List<String> list, RadioGroup rg, AerisOverlay overlay)
	{
		// Matches the guard in setupList: with one entry or fewer no buttons exist, so no index
		// may be checked.
		if(list.size()>1)
		{
			for(int i=0;i<list.size();i++)
			{
				if(list.get(i).equals(overlay.getName()))
				{
					setCheckedAtIndex(i, rg);
					return;
				}
			}
			// No entry matched the saved overlay name, so the first button is checked instead.
			setCheckedAtIndex(0, rg);
		}
	}
	
	/**
	 * Sets the radio button to checked in the radiogroup
	 * @param index
	 * @param rg
	 */
	private void setCheckedAtIndex(int index, RadioGroup rg)
	{
		((RadioButton)rg.getChildAt(index)).setChecked(true);
	}

	/**
	 * Radio Button checked changed
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		// The checked child's position is used as an index into the name list, relying on buttons
		// being added in list order with no other children in the group.
		RadioButton answer = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
		int index = group.indexOfChild(answer);
		// Map type is resolved by comparing the button text with string resources, so the layout
		// labels must stay equal to those strings.
		if(group.getId() == m_mapOptionsGroup.getId()) 
		{
			String text = answer.getText().toString();
			if(text.equals(getString(R.string.map_options_none)))
				m_options.setMapType(GoogleMap.MAP_TYPE_NONE);
			else if(text.equals(getString(R.string.map_options_standard)))
				m_options.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			else if(text.equals(getString(R.string.map_options_satellite)))
				m_options.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			else if(text.equals(getString(R.string.map_options_hybrid)))
				m_options.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		}
		else if(group.getId() == m_pointDataGroup.getId())
		m_options.setPointData(AerisPointData.getPointDataFromName(m_pointData.get(index)));
		else if(group.getId() == m_polygonGroup.getId())
		m_options.setPolygonData(AerisPolygonData.getPolygonDataFromName(m_polygonData.get(index)));
	}
	

	
	/**
	 * AMP layer or modifier checkbox changed
	 */
	@Override
	public void onCheckedChanged(CompoundButton cBtn, boolean isChecked) 
	{
		// Layer checkboxes carry an AerisAmpLayer as tag; any other tag is treated as a
		// "layerId,label,optionId" string for a modifier checkbox.
		if (cBtn.getTag().getClass().getName().contentEquals("com.lannebex.aeris.tiles.AerisAmpLayer"))
			ampLayerCheckboxClicked(cBtn, isChecked);
		else
			ampLayerModifierOptionCheckboxClicked(cBtn, isChecked);
		// Now flag that the layers have changed
		m_options.setAmpLayersChanged(true);
	}
	
	/**
	 * Handles when a CompoundButton is clicked that is a layer type checkbox
	 * @param cBtn
	 * @param isChecked
	 */
	private void ampLayerCheckboxClicked(CompoundButton cBtn, boolean isChecked)
	{
		AerisAmpLayer aerisAMPLayer = (AerisAmpLayer) cBtn.getTag(); 
	    if (aerisAMPLayer != null)
	    {
	    	// See if checked or not and add or remove the layer to the options object
	        if (isChecked)
	        {
		    	m_options.setAmpLayer(aerisAMPLayer); 		    	
		    	// Enable any checkboxes possible
	            for (AerisAmpLayer.Modifier modifier: aerisAMPLayer.getLayerModifiers()) 
	    	    {
	        		for (AerisAmpLayer.ModifierOption modifierOption : modifier.getModifierOptions()) 
	                {               	    	
	        	    	modifierOption.setEnabled(true); // Now its enabled, but its checked state?
	        	    	// get the checkbox and enable it
	        	    	ViewGroup baseLayout = (ViewGroup) findViewById(android.R.id.content);
	        	    	View mainChild = baseLayout.getChildAt(0);
	        	    	// The tag format "layerId,label,optionId" must match the tag given to each
	        	    	// modifier checkbox and the split in
	        	    	// ampLayerModifierOptionCheckboxClicked.
	        	    	View viewByTag = ((ViewGroup) mainChild).findViewWithTag(aerisAMPLayer.getLayerId() + "," + modifier.getLabel() + "," +  modifierOption.id);
	        	    	viewByTag.setEnabled(true);
	                }
	    	    }
	        }
	        else
	        {
		    	// Unchecking a layer also clears and disables its modifier checkboxes;
		    	// setChecked(false) fires onCheckedChanged for each, which routes to the modifier
		    	// handler.
		    	m_options.removeAmpLayer(aerisAMPLayer);
		    	// Disable any checkboxes possible
	            for (AerisAmpLayer.Modifier modifier: aerisAMPLayer.getLayerModifiers()) 
	    	    {
	        		for (AerisAmpLayer.ModifierOption modifierOption : modifier.getModifierOptions()) 
	                {    
	        			// This layer modifier options in AERISAMPLayer have to be un-checked as well in case
	        			// the string or name wasn't removed in the AMP layer
	        			aerisAMPLayer.setLayerModifierOption(modifier.getLabel(), modifierOption.id, false);
	        	    	// Get the checkbox and disable it
	        	    	ViewGroup baseLayout = (ViewGroup) findViewById(android.R.id.content);
	        	    	View mainChild = baseLayout.getChildAt(0);
	        	    	View viewByTag = ((ViewGroup) mainChild).findViewWithTag(aerisAMPLayer.getLayerId() + "," + modifier.getLabel() + "," + modifierOption.id);
	        	    	CheckBox cb = (CheckBox) viewByTag;
	        	    	cb.setChecked(false);
	        	    	viewByTag.setEnabled(false);
	                }
	    	    }
	        }
	    }
	}

	/**
	 * Handles when a CompoundButton is clicked that is a modifier checkbox
	 * @param cBtn
	 * @param isChecked
	 */
	private void ampLayerModifierOptionCheckboxClicked(CompoundButton cBtn, boolean isChecked)
	{
		// Get the tag that has the layerID & modifier Label
		String tag = cBtn.getTag().toString();
		// Expects exactly three comma-separated parts; a label or id containing a comma would
		// shift the fields.
		String[] sa = tag.split(",");
		String layerId = sa[0];
		String layerModifierLabel = sa[1];
		String layerModifierId = sa[2];

		// loop thru the active layers and find the one that matches the layer id
		if (!layerId.isEmpty() && !layerModifierLabel.isEmpty() && !layerModifierId.isEmpty())       	
		{
			// Only active layers are updated, so modifier changes on a layer that is not checked
			// have no effect here.
			for(AerisAmpLayer aerisAMPLayer : m_options.getActiveAmpLayers()) 
			{
				if (aerisAMPLayer.getLayerId().equals(layerId))
				{
					// We found our layer match, now find the layer label
					for(AerisAmpLayer.Modifier modifier : aerisAMPLayer.getLayerModifiers()) 
					{
						// we found the modifier, now set the new value 
						if (modifier.getLabel().equals(layerModifierLabel))
						{
							aerisAMPLayer.setLayerModifierOption(layerModifierLabel, layerModifierId, isChecked);
						}						
					}
				}
			}
		}
	}	
	
	/**
	 * Populates the View with the layers and modifiers 
	 * @param layers
	 */
	private void addAmpLayerCheckboxes(ArrayList<AerisAmpLayer> layers)
	{
		if(layers != null)
		{
			try
			{
				AerisAmp aerisAMP = m_options.getAerisAMP();
				ArrayList<AerisAmpLayer> activeLayers= aerisAMP.getActiveMapLayers();
			    for(AerisAmpLayer layer : layers)
			    {
			    	// Each view is built against the currently active layers so its checkbox can
			    	// start in the right state before the listener is attached.
			    	AerisAmpLayerView cb = new AerisAmpLayerView(this, layer, activeLayers, aerisAMP.getPermissions(false)); 
			    	CheckBox btn = cb.setCheckbox();
			    	btn.setOnCheckedChangeListener(this);
			    	m_ampLayerGroup.addView(cb);
			    }
			}
			catch(Exception e)
			{
				// On any failure the partly built list is discarded and replaced by a single
				// message.
				m_ampLayerGroup.removeAllViews();
				TextView t = new TextView(getBaseContext());
				t.setText("No AMP Layers Available");
				m_ampLayerGroup.addView(t);
			}
		}
		// reset the changed flag after the layers are added
		m_options.setAmpLayersChanged(false);
	}
	
	/**
	 * Determines what radio buttons to add to the RadioGroup
	 */
	private void setupList(List<String> list, int tvid, RadioGroup rg)
	{
		// A choice between one or no options is pointless, so the label and group are hidden
		// instead.
		if(list.size()>1)
		{
			for(String item:list)
			{
				RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.aeris_radio_button,null);
				final float scale = getResources().getDisplayMetrics().density;
				// Converts the dp height to pixels, rounding to nearest; for 48 dp at density 1.5,
				// 48 × 1.5 + 0.5 = 72.5, giving 72 px.
				int pixels = (int) (getResources().getInteger(R.integer.min_click_height) *scale + 0.5F);
				rb.setText(item);
				rg.addView(rb,ViewGroup.LayoutParams.MATCH_PARENT,pixels);
			}
		}
		else
		{
			findViewById(tvid).setVisibility(View.GONE);
			rg.setVisibility(View.GONE);
		}
	}

	/**
	 * Get a list of allowable polys
	 * @param permissions
	 * @return
	 */
	public static List<String> getPolyList(AerisPermissions permissions){
		// Every polygon type is listed; permissions is not consulted here.
		AerisPolygonData[] poly = AerisPolygonData.values();
		List<String> polyNames = new ArrayList<String>();
		for (int i =0; i<poly.length;i++){
			polyNames.add(poly[i].getName());
		}
		return polyNames;
	}

	/**
	 * Get a list of allowable points
	 * @param permissions
	 * @return
	 */
	public static List<String> getPointList(AerisPermissions permissions)
	{
		AerisPointData[] point = AerisPointData.values();
		List<String> pointNames = new ArrayList<String>();
		for (int i =0; i<point.length;i++){
			// Five point types are gated by permissions; the rest, including NONE, are always
			// listed.
			if( // only add the points allowed by the permissions
				(point[i]==AerisPointData.LIGHTNING_STRIKES&&permissions.lightning.allow)||
				(point[i]==AerisPointData.EARTHQUAKES&&permissions.earthquakes.allow)||
				(point[i]==AerisPointData.FIRE&&permissions.fires.allow)||
				(point[i]==AerisPointData.STORM_CELLS&&permissions.stormcells.allow)||
				(point[i]==AerisPointData.STORM_REPORTS&&permissions.stormreports.allow)||
				(point[i]==AerisPointData.RIVERS)||
				(point[i]==AerisPointData.TROPICAL_CYCLONES)||
				(point[i]==AerisPointData.TROPICAL_CYCLONES_ARCHIVE)||
				(point[i]==AerisPointData.AIR_QUALITY)||
				(point[i]==AerisPointData.NONE)
			) pointNames.add(point[i].getName());
		}
		return pointNames;
	}
	
	/**
	 * Back button is pressed
	 */
	@Override
	public void onBackPressed() 
	{
		// Preferences are saved after the superclass call, which is still safe because the
		// activity only finishes after this method returns.
		super.onBackPressed();
		m_options.saveMapPreferences(getBaseContext());
		finish();
	}

	
	/**
	 * Toggles the section that belongs to a tapped label; the label and its section must share the
	 * same LinearLayout parent.
	 */
	@Override
	public void onClick(View view) 
	{
		LinearLayout parent = (LinearLayout) view.getParent();
		View child = null;
		// Get the view tree
		if(view.getId() == R.id.txtMapOptionsAmpLayers) 
		{
			child = parent.findViewById(R.id.llMapOptionsAmpLayers);
		}
		else if(view.getId() == R.id.txtMapOptionsPointLabel)
		{			
			child = parent.findViewById(R.id.optMapOptionsPointData);
		} 
		else if (view.getId() == R.id.txtMapOptionsPolygonLabel)
		{
			child = parent.findViewById(R.id.optMapOptionsPolygonData);	
		}		
		else if (view.getId() == R.id.txtMapOptionsMapTypeLabel)
		{
			child = parent.findViewById(R.id.optMapOptionsMapType);
		}		
		else if (view.getId() == R.id.txtMapOptionsAnimationLabel)
		{
			child = parent.findViewById(R.id.llMapOptionsAnimationContainer);
		}		
	
		// Set visibility by toggling it
		if(child.getVisibility() == View.INVISIBLE || child.getVisibility() == View.GONE) 
		{
			child.setVisibility(View.VISIBLE);
			setContainerArrow(view, View.VISIBLE); 
		}
		else
		{
			child.setVisibility(View.GONE);
			setContainerArrow(view, View.INVISIBLE);
		}
	}

	/**
	 * A down arrow marks an open section and a right arrow a closed one.
	 */
	private void setContainerArrow(View view, int visibility)
	{
		if(view.getId() == R.id.txtMapOptionsAmpLayers) 
		{
			if (visibility == View.VISIBLE)
				((TextView) findViewById(R.id.txtMapOptionsAmpLayers)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_down_16px), null, null, null);
			else
				((TextView) findViewById(R.id.txtMapOptionsAmpLayers)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_right_16px), null, null, null);
		}
		else if(view.getId() == R.id.txtMapOptionsPointLabel) 
		{
			if (visibility == View.VISIBLE)
				((TextView) findViewById(R.id.txtMapOptionsPointLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_down_16px), null, null, null);
			else
				((TextView) findViewById(R.id.txtMapOptionsPointLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_right_16px), null, null, null);
		}
		else if(view.getId() == R.id.txtMapOptionsPolygonLabel) 
		{
			if (visibility == View.VISIBLE)
				((TextView) findViewById(R.id.txtMapOptionsPolygonLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_down_16px), null, null, null);
			else
				((TextView) findViewById(R.id.txtMapOptionsPolygonLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_right_16px), null, null, null);
		}
		else if(view.getId() == R.id.txtMapOptionsMapTypeLabel) 
		{
			if (visibility == View.VISIBLE)
				((TextView) findViewById(R.id.txtMapOptionsMapTypeLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_down_16px), null, null, null);
			else
				((TextView) findViewById(R.id.txtMapOptionsMapTypeLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_right_16px), null, null, null);
		}	
		else if(view.getId() == R.id.txtMapOptionsAnimationLabel) 
		{
			if (visibility == View.VISIBLE)
				((TextView) findViewById(R.id.txtMapOptionsAnimationLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_down_16px), null, null, null);
			else
				((TextView) findViewById(R.id.txtMapOptionsAnimationLabel)).setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.android_arrow_right_16px), null, null, null);
		}	
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
		// Skips changes made by setProgress in the setup methods, which would otherwise call back
		// into them.
		if(fromUser)
		{
			// Seek bars are told apart by their layout tag text, so the tags must contain
			// "Interval" or "Speed".
			if(seekBar.getTag().toString().contains("Interval"))
				setupAnimationIntervalControls(progress);			
			else if(seekBar.getTag().toString().contains("Speed"))
				setupAnimationSpeedControls(progress);
		}
	}

	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		if (parent.getId() == R.id.spinnerAnimationStartTime)
		{
			// Positions follow the startOffsetLabels order; both offsets are positive, the label sign alone
			// telling past from future.
			switch(position)
			{
				case 0: // "Now"
					m_options.setAnimationStartOffset(0);
					break;
				case 1:	// "-2 hour"
					m_options.setAnimationStartOffset(60*60*2); // 2 hours in seconds
					break;	
				case 2:	// "-4 hour"
					m_options.setAnimationStartOffset(60*60*4); // 4 hours in seconds
					break;					
					
				case 3:	// "-12 hour"
					m_options.setAnimationStartOffset(60*60*12); // 12 hours in seconds
					break;	
				case 4:	// "-24 hour"
					m_options.setAnimationStartOffset(60*60*24); // 24 hours in seconds
					break;						
			}	
		}
		
		else if (parent.getId() == R.id.spinnerAnimationStopTime)
		{
			switch(position)
			{
				case 0: // "Now"
					m_options.setAnimationStopOffset(0);
					break;
				case 1:	// "+2 hour"
					m_options.setAnimationStopOffset(60*60*2); // 2 hours in seconds
					break;	
				case 2:	// "+4 hour"
					m_options.setAnimationStopOffset(60*60*4); // 4 hours in seconds
					break;					
				case 3:	// "+12 hour"
					m_options.setAnimationStopOffset(60*60*12); // 12 hours in seconds
					break;	
				case 4:	// "+24 hour"
					m_options.setAnimationStopOffset(60*60*24); // 24 hours in seconds
					break;						
			}				
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
	}

	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{		
	}

	public int getAnimationIntervalMax() {
		return m_animationIntervalProgressBarMax;
	}

	public void setAnimationIntervalMax(int m_animationIntervalStepMax) {
		this.m_animationIntervalProgressBarMax = m_animationIntervalStepMax;
	}
	
	private void setupAnimationIntervalControlsFromSeconds(int intervalSeconds)
	{
		int progress = 0;
		switch (intervalSeconds)
		{
			case 900: // 15 minutes
				progress = 0;
				break;
			case 1800: // 30 minutes
				progress = 1;
				break;
			case 2700: // 45 minutes
				progress = 2;
				break;
			case 3600: // 60 minutes
				progress = 3;
				break;
		}
		setupAnimationIntervalControls(progress);
	}
	
	/**
	 * Single source for the label, stored interval and bar position, so all three stay in step;
	 * steps outside 0..3 change nothing.
	 */
	private void setupAnimationIntervalControls(int progress)
	{
		TextView txt = (TextView) findViewById(R.id.txtAnimationInterval);
		switch(progress)
		{
			case 0: // 15 minutes
				txt.setText("15 min");
				m_options.setAnimationInterval(900);
				m_animationIntervalSeekbar.setProgress(0);
				break;

			case 1: // 30 minutes
				txt.setText("30 min");
				m_options.setAnimationInterval(1800);
				m_animationIntervalSeekbar.setProgress(1);
				break;
				
			case 2: // 45 minutes
				txt.setText("45 min");
				m_options.setAnimationInterval(2700);				
				m_animationIntervalSeekbar.setProgress(2);
				break;

			case 3: // 60 minutes
				txt.setText("60 min");
				m_options.setAnimationInterval(3600);
				m_animationIntervalSeekbar.setProgress(3);
				break;
		}
	}
	
	/**
	 * Values other than the five offsets leave the spinner on its current selection.
	 */
	private void setupAnimationTimeControls(int startTime, int stopTime)
	{
		switch(startTime)
		{
			// Start Time
			// Now, -2 hours, -4 hours, -12 hours, -24 hours
			case 0: // "Now"
				m_animStartTime.setSelection(0);
				break;
				
			case 7200:	// "-2 hour"
				m_animStartTime.setSelection(1);
				break;	
				
			case 14400:	// "-4 hour"
				m_animStartTime.setSelection(2);
				break;					
				
			case 43200:	// "-12 hour"
				m_animStartTime.setSelection(3);
				break;	
				
			case 86400:	// "-24 hour"
				m_animStartTime.setSelection(4);
				break;						
		}	

		// Stop Time		
		switch(stopTime)
		{
			case 0: // "Now"
				m_animStopTime.setSelection(0);
				break;
				
			case 7200:	// "+2 hour"
				m_animStopTime.setSelection(1);
				break;	
				
			case 14400:	// "+4 hour"
				m_animStopTime.setSelection(2);
				break;					
				
			case 43200:	// "+12 hour"
				m_animStopTime.setSelection(3);
				break;	
				
			case 86400:	// "+24 hour"
				m_animStopTime.setSelection(4);
				break;						
		}	
	}
	
	public int getAnimationSpeedMax() {
		return m_animationSpeedProgressBarMax;
	}

	public void setAnimationSpeedMax(int m_animationSpeedStepMax) {
		this.m_animationSpeedProgressBarMax = m_animationSpeedStepMax;
	}

	/**
	 * Adapts to what the defined speed is that was fetched from the preferences
	 * @param speedSeconds - the millisecond value
	 */
	private void setupAnimationSpeedControlsFromSeconds(int speedSeconds)
	{
		int progress = 0;
		switch (speedSeconds)
		{
			case 250: // fast
				progress = 2;
				break;
			case 500: // normal
				progress = 1;
				break;
			case 1000: // slow
				progress = 0;
				break;
		}
		setupAnimationSpeedControls(progress);
	}
	
	/**
	 * Animation Speed Controls 
	 * @param progress
	 */
	private void setupAnimationSpeedControls(int progress)
	{
		// Steps outside 0..2 change nothing, so raising the speed max needs a new case here.
		TextView txt = (TextView) findViewById(R.id.txtAnimationSpeed);
		switch(progress)
		{
			case 0: // slow
				txt.setText("Slow");
				m_options.setAnimationSpeed(1000);
				m_animationSpeedSeekbar.setProgress(0);
				break;

			case 1: // normal
				txt.setText("Normal");
				m_options.setAnimationSpeed(500);
				m_animationSpeedSeekbar.setProgress(1);
				break;
				
			case 2: // fast
				txt.setText("Fast");
				m_options.setAnimationSpeed(250);
				m_animationSpeedSeekbar.setProgress(2);
				break;

		}
	}

	/**
	 * Runs when the layer task completes. Layers are added before radio buttons, and initViews
	 * needs both name lists set first.
	 */
	public class GetLayersTaskCallback implements AerisAmpOnGetLayersTaskCompleted 
	{
		        
		/**
		 * Call back for The Get Layers Task -> creates radio buttons
		 */
		@Override
		public void onAerisAmpGetLayersTaskCompleted(
				ArrayList<AerisAmpLayer> layers, AerisPermissions permissions) 
		{
			addAmpLayerCheckboxes(layers);
			addRadioButtons(permissions);
			initViews();
		}
	
	}	    
	
}
