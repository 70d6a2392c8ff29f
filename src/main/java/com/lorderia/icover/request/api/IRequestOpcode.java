/*
 * Opcode numbers that request classes store in _nOpcode and check in isValid. Each code is the
 * previous one plus one, starting from 3, so the set runs from 3 to 16 with no gaps. Inserting a
 * constant in the middle shifts every later value, and the receiving side must use the same
 * numbers.
 */
package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This interface is implemented by all the classes representing requests
 * to the Cover Library, and defines their operation codes.
 *---------------------------------------------------------------------------*/
public interface IRequestOpcode
{
	/**
	 * Base of the chain: changing it moves all fourteen opcodes.
	 */
	public static final int OPC_REQ_INITIALIZE 
	        = 0x3;

	public static final int OPC_REQ_READ_COVER 
	        = OPC_REQ_INITIALIZE + 1;

	public static final int OPC_REQ_CLEAR_COVER 
	        = OPC_REQ_READ_COVER + 1;

	public static final int OPC_REQ_GET_COVER_TESTS 
	        = OPC_REQ_CLEAR_COVER + 1;

	public static final int OPC_REQ_GET_CONTRIBUTED_TESTS 
	        = OPC_REQ_GET_COVER_TESTS + 1;

	public static final int OPC_REQ_INCLUDE_EXCLUDE 
	        = OPC_REQ_GET_CONTRIBUTED_TESTS + 1;

	/**
	 * Worked value: 3 plus six steps gives 9.
	 */
	public static final int OPC_REQ_GET_INITIAL_FILE_SYSTEM_INFO 
	        = OPC_REQ_INCLUDE_EXCLUDE + 1;

	public static final int OPC_REQ_GET_DIR_CONTENTS 
        	= OPC_REQ_GET_INITIAL_FILE_SYSTEM_INFO + 1;

	public static final int OPC_REQ_GET_COVER_ELEMENT_DATA 
        	= OPC_REQ_GET_DIR_CONTENTS + 1;

	/**
	 * Worked value: 12, one above the cover-element data opcode, which is 11.
	 */
	public static final int OPC_REQ_GET_ITEM_TYPE 
        	= OPC_REQ_GET_COVER_ELEMENT_DATA + 1;

	public static final int OPC_REQ_REPORT 
        	= OPC_REQ_GET_ITEM_TYPE + 1;

	public static final int OPC_REQ_SET_COVER_CONFIG 
        	= OPC_REQ_REPORT + 1;

	public static final int OPC_REQ_GET_COVER_CONFIG 
        	= OPC_REQ_SET_COVER_CONFIG + 1;
	
	/**
	 * Last in the chain, with value 16; a new opcode appended after it gets 17 without moving the
	 * others.
	 */
	public static final int OPC_REQ_GET_POSTRUN_DATA 
        	= OPC_REQ_GET_COVER_CONFIG + 1;
}
