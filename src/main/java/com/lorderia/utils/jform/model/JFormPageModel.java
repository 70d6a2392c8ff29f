package com.lorderia.utils.jform.model;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.jform.model.gencode.sn_jform_group_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_item_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_page_props;
import com.lorderia.utils.jform.model.gencode.sn_jform_pair_enabler;
import com.lorderia.utils.jform.model.gencode.sn_pair_int_props;
import com.lorderia.utils.util.SnVector;

/**
 * Model of one form page: one group model per group props entry, in props order.
 */
public class JFormPageModel implements IDebugMode {
	
	private sn_jform_page_props   _props;
	private JFormGroupModel[]     _arrOfGroupModels;

    //////////////////////
    // CONSTRUCTOR
    //////////////////////
	public JFormPageModel(sn_jform_page_props props) {
		_props = props;
		// Each group is built with this page as its owner.
		_arrOfGroupModels = new JFormGroupModel[_props.arrOfFormGroupProps.length];
		for (int i=0; i<_props.arrOfFormGroupProps.length; i++) {
			_arrOfGroupModels[i] = new JFormGroupModel ( _props.arrOfFormGroupProps[i] , this);
		}
	}


    /**
     * Make sure this is called on a fresh created page.
     */
    public void updateMaxSize(JFormMaxSizeColumns sizeColumns) {
    	// Every group adds into the same sizeColumns, and sizes only grow. A sizeColumns reused
    	// from an earlier call keeps its old maxima.
    	for (int i=0 ; i<_arrOfGroupModels.length ; i++) {
    		_arrOfGroupModels[i].updateMaxSize(sizeColumns);
    	}
     }

    public String getTitle() {
    	return _props.sTitle;
    }
    
    public int getNumGroups() {
    	return _arrOfGroupModels.length;
    }

    public JFormGroupModel getGroupModel(int i) {
    	return _arrOfGroupModels[i];
    }

	public void pprint() {
		Assert.print("Page: "+getTitle());
		Assert.print("=====================");
		for (int i=0; i<_arrOfGroupModels.length ; i++) {
			_arrOfGroupModels[i].pprint();
		}
	}
	
	
	public static JFormPageModel fakeModel() {
		return new JFormPageModel( fakeData() );
	}
	
	
	/**
	 * Builds the props of a sample page with four groups. A group's items are collected in
	 * _items_vec, turned into an array and wrapped as group props. The vector is then cleared and
	 * reused for the next group.
	 */
	public static sn_jform_page_props fakeData() {
		 
		 sn_jform_item_props[] items;
		 
		 SnVector   _items_vec = new SnVector(20);
		 SnVector   _groups_vec = new SnVector(4);
		 
		 // Arguments, in order: name, label, default value, isEnabled, char count, limits,
		 // description, help, an unlabelled int, notify on change, undefend ability, list of
		 // values, pair enablers.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "name",  
									"Name",
									"Alex",                                     
									true,             // isEnabled
									10,               // char count
									null,    // limits
									"Your name",
									"",                     // (help, not used)
									3, 
									false,                  // notify on change
									true,                  // undefend ability
									null,
									null            // names of pair enabeled
								  )
		 );
		 // The limits 1..120 are the same range the description text tells the user.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "age",
									"Age",
									"22",                                       
									true,             // isEnabled
									5,                // char count
									new sn_pair_int_props(1,120),
									"Your age (1 .. 120)",
									"",                       // (help, not used)
									2, 
									false,                     // notify on change
									false,                // undefend ability
									null,
									null            // names of pair enabeled
								  )
										);
										
           // Every name in these arrays is the name of another item in this same group.
           String[] army_substitute = new String[] {"army_substitute"};
           String[] army_services = new String[] {"force_name", "army_years"};
           sn_jform_pair_enabler[] army_pairs = new sn_jform_pair_enabler[] {
                 new sn_jform_pair_enabler("TRUE", army_substitute),
                 new sn_jform_pair_enabler("FALSE", army_services)
           };
		 // A boolean item: its default and its enabler keys are the strings "TRUE" and "FALSE",
		 // and its char count is 0. With the default "TRUE", the pair listing army_substitute is
		 // the one that applies at start.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "did_army",  
									"Army Service",
									"TRUE",                                     
									true,             // isEnabled
									0,               // char count
									null,    // limits
									"Did you do army service",
									"",                     // (help, not used)
									1, 
									false,                     // notify on change
									false,                // undefend ability
									null,
									army_pairs            // names of pair enabeled
								  )
		 );
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "force_name",  
									"Force Name",
									"Air Force",                                     
									true,             // isEnabled
									15,               // char count
									null,    // limits
									"Your army service force name",
									"",                     // (help, not used)
									3, 
									false,                     // notify on change
									false,                // undefend ability
									null,
									null            // names of pair enabeled
								  )
		 );
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "army_years",
									"Years in Army",
									"5",                                      
									true,             // isEnabled
									5,                // char count
									new sn_pair_int_props(0,30),
									"Number of years in the army",
									"",                       // (help, not used)
									2, 
									true,                      // notify on change
									false,                // undefend ability
									null,
									null            // names of pair enabeled
								  )
		 );
		 // The default value "National Service" is one of the values in the list given below.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "army_substitute",  
									"Army Substitute",
									"National Service",                                     
									true,             // isEnabled
									10,               // char count
									null,    // limits
									"Substitution for the army",
									"",                     // (help, not used)
									4, 
									false,                     // notify on change
									false,                // undefend ability
									new String[] { "National Service" , "Atooda" , "Marrige" , "Profile" },
									null            // names of pair enabeled
								  )
		 );
		 // The items are turned into an array here, before the vector is cleared and reused for
		 // the next group.
		 items = (sn_jform_item_props[]) _items_vec.toArray(sn_jform_item_props.class);
		 // The first argument is the group title and the second the group name, matching sTitle
		 // and sName in JFormGroupModel.
		 _groups_vec.addElement ( new sn_jform_group_props( "Personal Details",
														  "personal",
														  items
		 ) );
		 _items_vec.removeAllElements();
		 
		 // The pairs array below has one enabler per team value, and both have size 5. A new team
		 // value needs a new slot in pairs too.
		 String[] team = {"Spider" ,	"Temporals" , "Generation" , "Language" , "Coverage"};  
                                         // Setting the enabling for each team value seperatly.
		 sn_jform_pair_enabler[] pairs = new sn_jform_pair_enabler[5];
         // Each team value lists the item names tied to it. All of them are items of this same
         // group.
         String[] spidersPair = new String[] {"years_temporals" , "gen_area"};
		 pairs[0] = new sn_jform_pair_enabler( "Spider"     , spidersPair );    
         String[] temporalsPair = new String[] {"java_course", "gen_area"};
		 pairs[1] = new sn_jform_pair_enabler( "Temporals"  , temporalsPair);
         String[] generationPair = new String[] {"java_course" , "years_temporals"};
		 pairs[2] = new sn_jform_pair_enabler( "Generation" , generationPair);
         String[] languagePair = new String[] {"java_course" , "years_temporals" , "gen_area"};
		 pairs[3] = new sn_jform_pair_enabler( "Language"   , languagePair);
         String[] coveragePair = new String[] {"java_course" , "years_temporals" , "gen_area"};
		 pairs[4] = new sn_jform_pair_enabler( "Coverage"   , coveragePair);
												  
         // The default value "Spider" is the first entry of team and the key of pairs[0].
         _items_vec.addElement ( 
         new sn_jform_item_props( "team",  
									"Team",
									"Spider",                                     
									true,             // isEnabled
									1,               // char count
									null,    // limits
									"Name of team",
									"",                     // (help, not used)
									3, 
                                    false,              // notify on change
									true,                // undefend ability
									team,  
									pairs           
                                  )
		 );
		 // This item is created with isEnabled set to false, unlike the other sample items.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "manager",  
									"Direct Manager",
									"Jordan",                                     
									false,             // isEnabled
									10,               // char count
									null,    // limits
									"Name of direct manager",
									"",                     // (help, not used)
									3, 
									false,                     // notify on change
									false,                // undefend ability
									null,  
									null           
								  )
		 );
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "years_lorderia",
									"Years in Company",
									"5",                                      
									true,             // isEnabled
									5,                // char count
									new sn_pair_int_props(0,20),
									"Number of years in the company",
									"",                       // (help, not used)
									2, 
									true,                     // notify on change
									false,                // undefend ability
									null,
									null            // names of pair enabeled
								  )
		 );
		 // A boolean item named in the team pairs. It follows the "TRUE" and "FALSE" default
		 // convention of did_army.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "java_course",
									"Java Course",
									"TRUE",                                      
									true,             // isEnabled
									0,                // char count
									null,    // limits
									"Did you take Java course",
									"",                       // (help, not used)
									1, 
									false,                     // notify on change
									false,                // undefend ability
									null,
									null            // names of pair enabeled
								  )
		 );
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "years_temporals",
									"Years of Temporals",
									"0",                                      
									true,             // isEnabled
									5,                // char count
									new sn_pair_int_props(0,20),
									"Number of experiance years in temporals",
									"",                       // (help, not used)
									2, 
									true,                     // notify on change
									false,                // undefend ability
									null,
									null            // names of pair enabeled
								  )
		 );
		 // The default value "Trace Gen" is the first entry of its list of values.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "gen_area",  
									"Gen Area",
									"Trace Gen",                                     
									true,             // isEnabled
									10,               // char count
									null,    // limits
									"Area in Generation",
									"",                     // (help, not used)
									4, 
									false,                     // notify on change
									false,                // undefend ability
									new String[]   { "Trace Gen" , "Gen" , "MAXI"},  
                                     null          
								  )
		 );
		 items = (sn_jform_item_props[]) _items_vec.toArray(sn_jform_item_props.class);
		 // The empty title makes this a dummy group in JFormGroupModel.isDummyGroup.
		 _groups_vec.addElement ( new sn_jform_group_props( "",
														  "misc",
														  items
		 ) );
		 // The vector is cleared only after toArray has taken this group's items.
		 _items_vec.removeAllElements();
		 
		 // The default value is one of the listed values.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "university",  
									"University",
									"Tel-Aviv",                                     
									true,             // isEnabled
									15,               // char count
									null,    // limits
									"Name of graduated university",
									"",                     // (help, not used)
									4, 
									false,                     // notify on change
									false,                // undefend ability
									new String[] {"Technion" , "Haifa" , "Tel-Aviv" , "Bar-Ilan" , "Jerusalem" , "Beer-Sheva"},  
									null            // names of pair enabeled
								  )
		 );                                                             
		 // No numeric limits are given here. The allowed values come from the "0" to "5" list
		 // instead, and the default "3" is in it.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "years",
									"Number of Years",
									"3",                                      
									true,             // isEnabled
									5,                // char count
									null,        // limits
									"Years of study for the degree",
									"",                       // (help, not used)
									2, 
									false,                     // notify on change
									false,                // undefend ability
									new String[] {"0" , "1" , "2" , "3" , "4" , "5"},
									null            // names of pair enabeled
								  )
		 );
		 //  graduated
		 sn_jform_pair_enabler[] graduate_enablers = new sn_jform_pair_enabler[] {
							 new sn_jform_pair_enabler("FALSE", new String[] {"graduate_date"} ),
							 new sn_jform_pair_enabler("TRUE", new String[] {"remaining_courses"} )
		 };
		 // The keys match this item's "TRUE" and "FALSE" values. Each names one other item of this
		 // group: remaining_courses for "TRUE" and graduate_date for "FALSE".
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "graduated", 
									"Graduated",
									"TRUE",                                      
									true,             // isEnabled
									0,                // char count
									null,     // limits
									"Did you graduate",
									"",                       // (help, not used)
									1, 
									false,                     // notify on change
									false,                // undefend ability
									null,
									graduate_enablers            // names of pair enabeled
								  )
		 );
		 // The limits 0..100 bound the count of remaining courses.
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "remaining_courses",
									"Remaining Courses",
									"0",                                      
									true,             // isEnabled
									5,                // char count
									new sn_pair_int_props(0,100),
									"Number of remaining courses for graduate",
									"",                       // (help, not used)
									2, 
									true,                     // notify on change
									false,                // undefend ability
									null,
									null            // names of pair enabeled
								  )
		 );
         // The format expected is stated only in the description text. No limits or value list are
         // given.
         _items_vec.addElement ( 
		 new sn_jform_item_props( "graduate_date",
									"Graduating Date",
									"01/03/1992",                                      
									true,             // isEnabled
									20,                // char count
									null,     // limits
									"Date of graduating (format: DD/MM/YYYY)",
									"",                       // (help, not used)
									3, 
									false,                     // notify on change
									false,                // undefend ability
									null,
									null         // names of pair enabeled
								  )
		 );
		 items = (sn_jform_item_props[]) _items_vec.toArray(sn_jform_item_props.class);
		 _groups_vec.addElement ( new sn_jform_group_props( "Education",
														  "education",
														  items
		 ) );
		 _items_vec.removeAllElements();
		 
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "size",  
									"Size",
									"4",                                     
									true,             // isEnabled
									15,               // char count
									null,    // limits
									"Size",
									"",                     // (help, not used)
									2, 
									false,                     // notify on change
									false,                // undefend ability
									null,  
									null            // names of pair enabeled
								  )
		 );
		 _items_vec.addElement ( 
		 new sn_jform_item_props( "account",  
									"Account",
									"jdoe",                                     
									true,             // isEnabled
									15,               // char count
									null,    // limits
									"My account",
									"",                     // (help, not used)
									3, 
									false,                     // notify on change
									false,                // undefend ability
									null,  
									null            // names of pair enabeled
								  )
		 );
		 items = (sn_jform_item_props[]) _items_vec.toArray(sn_jform_item_props.class);
		 _groups_vec.addElement ( new sn_jform_group_props( "Account",
														  "account",
														  items
		 ) );
		 _items_vec.removeAllElements();
		 
		 // The group props are taken from _groups_vec in the order they were added, which becomes
		 // the page's group order.
		 sn_jform_page_props _props = new sn_jform_page_props( "JForm Dummy Page", (sn_jform_group_props[]) _groups_vec.toArray(sn_jform_group_props.class));	
												  
		 return _props;		                                                 	
	}
    
}
