/*
 * Inherits all unpacking and fields from DistributionChildrenData, adding nothing.
 */
package com.lorderia.icover.request.data;

public class BucketChildrenData extends DistributionChildrenData {

}
