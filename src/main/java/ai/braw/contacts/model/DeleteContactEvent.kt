/*
 * Empty class with no fields, so it carries no contact data.
 */
package ai.braw.contacts.model

class DeleteContactEvent{

}
