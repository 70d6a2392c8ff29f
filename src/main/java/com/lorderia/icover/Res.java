/*
 * Holds this package's English message table as a ListResourceBundle. Each row of the static
 * contents array pairs a string key with its display text, and the bundle machinery looks texts up
 * by key. Some texts are fragments with leading or trailing spaces or parentheses, so that joining
 * them around values known only at run time forms a full message.
 */
package com.lorderia.icover;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
  /**
   * Returns the shared static array itself rather than a copy. ListResourceBundle reads it once
   * per bundle instance to build its key lookup.
   */
  public Object[][] getContents() {
	return contents;
  }

  /**
   * The body is empty, but calling it still triggers class initialization, and that builds
   * contents.
   */
  static void initialize() {
  }

  /**
   * Every key and value is a String, and none may be null, because ListResourceBundle throws
   * NullPointerException on null entries. Distinct keys may share one text: Unknown_argument: and
   * Unknown_argument both give "Unknown argument: ". Joining Mismatch_between_client, a client
   * version x, and_server, a server version y, versions_for_application and a name z gives
   * "Mismatch between client (x) and server (y) versions for application z".
   */
  static final Object[][] contents= {
	// LOCALIZE THIS
	{"SplashWindow.Message", "Establishing connection ..."},
	{"SplashWindow.Message1", "Initializing user interface..."},
	{"Capture_mode_must","Capture mode must have real data, not stub"},
	{"IPCover_GUI_failed","IPCover GUI failed opening port file"},
	{"IPCover_GUI_had","IPCover GUI had unrecognized interrupt error"},
	{"Timeout_expired_can_t","Timeout expired - can't find port file: "},
	{"IPCover_GUI_failed1","IPCover GUI failed reading port information from port file"},
	{"Bad_port_file_format","Bad port file format - port number not found"},
	{"IPCover_GUI_failed_readport","IPCover GUI failed reading port information from port file"},
	{"IPCover_GUI_had_interrupt","IPCover GUI had unrecognized interrupt error"},
	{"Timeout_expired_can_t1","Timeout expired - can't find port in port file: "},
	{"No_host_was_specified","No host was specified after option -host"},
	{"No_record_name_was","No record name was specified after option -record"},
	{"No_test_name_name_was","No test name name was specified after option -testname"},
	{"No_scenario_name_was","No scenario name was specified after option -scenario"},
	{"No_test_directory_was","No test directory was specified after option -outputdir"},
	{"No_replay_name_was","No replay name was specified after option -replay"},
	{"No_port_was_specified","No port was specified after option -port"},
	{"No_port_file_was","No port file was specified after option -portfile"},
   {"Unknown_argument:","Unknown argument: "},
	{"Unknown_argument","Unknown argument: "},
	{"Failed_to_initialize","Failed to initialize the server"},
	{"Failed_to_establish","Failed to establish connection to the server"},
	{"Failed_to_check_app","Failed to check application version on server for "},
	{"Mismatch_between_client","Mismatch between client ("},
	{"and_server",") and server ("},
	{"versions_for_application",") versions for application "},
	{"Initializing_IPCover_","Initializing IPCover ..."},
   {"Connecting_to","Connecting to iSpecman ..."},
	{"Opening_IPCover_","Opening IPCover ..."},
	{"Report","Report"},
	{"Help","Help"},
	{"Debug","Debug"},
	{"Use_Delay","Use Delay"},
	{"LoadDataAction_Read_Files","Read Files"},
	{"GeneralPreferencesModel_failed","Failed to get current preferences\n"},
  {"GeneralPreferencesModel_failed_set","Failed to set new preferences\n"},
	{"LoadDataAction_Read","Read"},


	{"Description:","Description:"},
	{"Report_error_Failed","Report error: Failed creating report for: "},
	{"Report_Failed","Report Failed"},
	{"Report_Error","Report Error"},
	{"The_report_for","The report for element "},
	{"is_completed_n"," is completed, \n"},
	{"and_was_saved_to_file","and was saved to file: "},
	{"Report_Completed","Report Completed"},
	};
}
